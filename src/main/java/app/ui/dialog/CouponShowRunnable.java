/*
 * Task that scheduleCouponDialog posts to the main handler with a one-second delay; when it runs,
 * it calls showCouponDialog with its stored coupon and activity.
 */
package app.ui.dialog;

import android.app.Activity;

import com.mireno.game.receiver.http.bean.EndGameInfo;

final class CouponShowRunnable implements Runnable {
    final EndGameInfo coupon;
    final Activity activity;

    CouponShowRunnable(EndGameInfo couponInfo, Activity activity) {
        this.coupon = couponInfo;
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.showCouponDialog(this.coupon, this.activity);
    }
}
