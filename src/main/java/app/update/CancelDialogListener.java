/*
 * Click handler for the update dialog's cancel button; it only closes the dialog, which skips the
 * update.
 */
package app.update;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final UpdateManager owner;

    final Dialog dialog;

    CancelDialogListener(UpdateManager manager, Dialog d) {
        owner = manager;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // The check keeps a repeated click from dismissing twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
