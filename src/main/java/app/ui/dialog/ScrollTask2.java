package app.ui.dialog;

import android.app.Activity;

/**
 * One step of column 2 of the egg draw: shows the next digit and comes back while the column
 * still spins.
 */
final class ScrollTask2 implements Runnable {
    final Activity activity;

    ScrollTask2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.scrollColumn(2, activity);
        if (LotteryDialogs.column2Active) {
            LotteryDialogs.scrollHandler2.postDelayed(this, 100L);
        }
    }
}
