package app.ui.dialog;

import android.app.Activity;

/**
 * One step of column 3 of the egg draw: shows the next digit and comes back while the column
 * still spins.
 */
final class ScrollTask3 implements Runnable {
    final Activity activity;

    ScrollTask3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.scrollColumn(3, activity);
        if (LotteryDialogs.column3Active) {
            LotteryDialogs.scrollHandler3.postDelayed(this, 100L);
        }
    }
}
