/*
 * On click, turns LotteryDialogs scrolling off for the activity and sets the shared flags that
 * allow coupons and drawing again. It then dismisses the shared egg dialog and clears it.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

final class ExitClickListener implements OnClickListener {

    final Activity activity;

    ExitClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LotteryDialogs.setScrolling(false, activity);
        LotteryDialogs.eggDialogHidden = true;
        LotteryDialogs.canShowCoupon = true;
        LotteryDialogs.canDraw = true;
        LotteryDialogs.eggDialog.dismiss();
        // Cleared after dismissing, so later code sees no open egg dialog.
        LotteryDialogs.eggDialog = null;
    }

}
