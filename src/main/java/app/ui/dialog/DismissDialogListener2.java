/*
 * Click listener that closes its given dialog on any click, the same as CloseDialogListener2.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class DismissDialogListener2 implements OnClickListener {

    final Dialog dialog;

    DismissDialogListener2(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
