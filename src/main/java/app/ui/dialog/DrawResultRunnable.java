/*
 * Applies a successful draw result; a non-zero error code leaves every field and view unchanged.
 */
package app.ui.dialog;

import android.annotation.SuppressLint;

import com.mireno.game.R;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import models.CouponInfo;

class DrawResultRunnable implements Runnable {
    final DrawRequestCallback callback;
    final CouponInfo result;

    DrawResultRunnable(DrawRequestCallback callback, CouponInfo result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void run() {
        if (this.result.getErrorCode() == 0) {
            MessageBus.getInstance().post(new ValueHolder(46));
            LotteryDialogs.lotteryCount = this.result.getEasterCount();
            LotteryDialogs.giftCount = this.result.getCoupon();
            this.callback.drawAvailable[0] = LotteryDialogs.lotteryCount > 0;
            // remainingRounds and scrollNumbers are both set before startScrollTask is queued on
            // delayHandler to run 2000 ms later.
            LotteryDialogs.remainingRounds = 4;
            LotteryDialogs.scrollNumbers = AppUtil.splitDigits(this.result.getCoupon());
            LotteryDialogs.delayHandler.postDelayed(LotteryDialogs.startScrollTask, 2000);
            this.callback.countView.setText("" + LotteryDialogs.lotteryCount);
            // When draws remain the button shows the draw image, otherwise the exchange icon; for
            // example, an easterCount of 0 gives the exchange icon.
            this.callback.drawImage.setImageResource(LotteryDialogs.lotteryCount > 0 ? R.drawable.draw_baoji_eggs_bg : R.mipmap.small_eggs_btn_exchange_icon);
        }
    }
}
