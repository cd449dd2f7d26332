package app.ui.dialog;

import android.app.Activity;

/**
 * One step of column 4 of the egg draw: shows the next digit and comes back while the column
 * still spins.
 */
final class ScrollTask4 implements Runnable {
    final Activity activity;

    ScrollTask4(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.scrollColumn(4, activity);
        if (LotteryDialogs.column4Active) {
            LotteryDialogs.scrollHandler4.postDelayed(this, 100L);
        }
    }
}
