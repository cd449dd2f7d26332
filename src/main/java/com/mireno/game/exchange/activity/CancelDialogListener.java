/*
 * Click handler that cancels the dialog it was given, so any cancel listener set on that dialog
 * also runs.
 */
package com.mireno.game.exchange.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final ExChangePagerActivity activity;

    final Dialog dialog;

    CancelDialogListener(ExChangePagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
