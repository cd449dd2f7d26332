package app.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

/**
 * Hands a dialog button press on to a view click listener (the dialog closes itself).
 */
class ConfirmButtonListener implements DialogInterface.OnClickListener {

    final View.OnClickListener listener;

    ConfirmButtonListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onClick(null);
        }
    }
}
