/*
 * Click handler on the lucky-draw dialog's close area; it sets canShowLuckyDraw back to true and
 * dismisses that dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;

    DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LotteryDialogs.canShowLuckyDraw = true;
        this.dialog.dismiss();
    }
}
