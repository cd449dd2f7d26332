/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CloseDialogListener2 implements OnClickListener {

    final Dialog dialog;

    CloseDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
