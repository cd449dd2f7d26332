package app.ui.dialog;

import android.app.Activity;

/**
 * One step of column 5 of the egg draw: shows the next digit and comes back while the column
 * still spins.
 */
final class ScrollTask5 implements Runnable {
    final Activity activity;

    ScrollTask5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LotteryDialogs.scrollColumn(5, activity);
        if (LotteryDialogs.column5Active) {
            LotteryDialogs.scrollHandler5.postDelayed(this, 100L);
        }
    }
}
