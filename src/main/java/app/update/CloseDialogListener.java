/*
 * Click handler for the update dialog's close icon; it only dismisses the dialog, like the cancel
 * button.
 */
package app.update;

import android.app.Dialog;
import android.view.View;

class CloseDialogListener implements View.OnClickListener {

    final UpdateManager owner;

    final Dialog dialog;

    CloseDialogListener(UpdateManager manager, Dialog d) {
        owner = manager;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        // Dismisses only while showing, so repeated clicks do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


}
