/*
 * Stores the returned lottery count. When that count is positive and canShowLuckyDraw is still
 * true, it shows the lucky-draw dialog with the result's title and URL.
 */
package app.ui.dialog;

import app.recharge.model.LotteryData;

class LuckyDrawResultRunnable implements Runnable {
    final LuckyDrawCallback callback;
    final LotteryData result;

    LuckyDrawResultRunnable(LuckyDrawCallback callback, LotteryData result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // A non-zero error code leaves lotteryCount unchanged.
        if (this.result.getErrorCode() == 0) {
            LotteryDialogs.lotteryCount = this.result.getLotteryCount();
            if (LotteryDialogs.lotteryCount > 0 && LotteryDialogs.canShowLuckyDraw) {
                LotteryDialogs.showLuckyDrawDialog(this.result.getLotteryCount(), this.result.getTitle(), this.result.getUrl(), this.callback.context);
            }
        }
    }
}
