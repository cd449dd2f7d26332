package app.ui.dialog;

import android.app.Activity;

/**
 * One step of column 1 of the egg draw: shows the next digit and comes back while the column
 * still spins.
 */
final class ScrollTask1 implements Runnable {
    final Activity activity;

    ScrollTask1(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.scrollColumn(1, activity);
        if (LotteryDialogs.column1Active) {
            LotteryDialogs.scrollHandler1.postDelayed(this, 100L);
        }
    }
}
