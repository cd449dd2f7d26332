/*
 * Receives the result of the coupon lottery request that drawLottery sends. A success is cast to
 * CouponInfo and handed to a DrawResultRunnable posted on the application's main handler. An error
 * unlocks drawing, stops the reels, restores the remaining-count text and the draw button image,
 * and toasts the server message.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import http.HttpCallback;
import com.mireno.game.GameApplication;
import com.mireno.game.R;
import models.CouponInfo;
import netmodel.BaseResponse;

final class DrawRequestCallback extends HttpCallback {
    /**
     * Single-element array that DrawResultRunnable writes to record whether draws remain after the
     * result.
     */
    final boolean[] drawAvailable;
    final TextView countView;
    final ImageView drawImage;
    final Activity activity;

    DrawRequestCallback(Context context, boolean[] drawAvailable, TextView countView, ImageView drawImage, Activity activity) {
        super(context);
        this.drawAvailable = drawAvailable;
        this.countView = countView;
        this.drawImage = drawImage;
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleDrawResult((CouponInfo) response);
    }

    public void handleDrawResult(CouponInfo result) {
        GameApplication.getMainHandler().post(new DrawResultRunnable(this, result));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onError(int code, String message) {
        LotteryDialogs.canDraw = true;
        LotteryDialogs.setScrolling(false, activity);
        this.countView.setText("" + LotteryDialogs.lotteryCount);
        this.drawImage.setImageResource(R.mipmap.small_eggs_btn_pre_icon);
        ToastUtil.showToast(activity, message);
    }
}
