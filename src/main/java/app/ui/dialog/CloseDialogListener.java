/*
 * Click handler that sets canShowLuckyDraw back to true, so the lucky-draw dialog may appear
 * again, then dismisses its dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class CloseDialogListener implements View.OnClickListener {
    final Dialog dialog;

    CloseDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LotteryDialogs.canShowLuckyDraw = true;
        this.dialog.dismiss();
    }
}
