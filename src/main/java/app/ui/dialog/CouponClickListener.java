/*
 * Click handler for the coupon dialog's button. It closes the shared couponDialog and sets it to
 * null, so the next showCouponDialog builds a new one. It then shows the rank message as a
 * CoinToast when there is one.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import com.mireno.game.receiver.http.bean.EndGameInfo;
import com.cyneno.common.StringUtil;

final class CouponClickListener implements View.OnClickListener {
    final EndGameInfo coupon;
    final Activity activity;

    CouponClickListener(EndGameInfo couponInfo, Activity activity) {
        this.coupon = couponInfo;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (LotteryDialogs.couponDialog.isShowing()) {
            LotteryDialogs.couponDialog.dismiss();
            LotteryDialogs.couponDialog = null;
        }
        // A null or empty rank message skips the toast.
        if (!StringUtil.isEmptyOrNull(coupon.getRankMsg())) {
            LotteryDialogs.showMessage(this.coupon.getRankMsg(), this.activity);
        }
    }
}
