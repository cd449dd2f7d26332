package app.ui.dialog;

import android.app.Activity;

/**
 * Reveals the drawn digits: stops one column per step, from column 4 down to column 0, then shows
 * the ticket dialog.
 */
final class StartScrollTask implements Runnable {
    final Activity activity;

    StartScrollTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (LotteryDialogs.scrollNumbers == null || LotteryDialogs.remainingRounds < 0) {
            return;
        }
        LotteryDialogs.onColumnStopped(LotteryDialogs.scrollNumbers, LotteryDialogs.remainingRounds, activity);
        LotteryDialogs.remainingRounds--;
        if (LotteryDialogs.remainingRounds >= 0) {
            LotteryDialogs.delayHandler.postDelayed(this, 500L);
        } else {
            LotteryDialogs.showTicketDialog(activity);
        }
    }
}
