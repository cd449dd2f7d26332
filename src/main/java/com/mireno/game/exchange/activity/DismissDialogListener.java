/*
 * Click handler that dismisses its dialog, checking isShowing first so that a click on an already
 * closed dialog does nothing.
 */
package com.mireno.game.exchange.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final ExChangePagerActivity activity;

    final Dialog dialog;

    DismissDialogListener(ExChangePagerActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
