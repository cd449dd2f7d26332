/*
 * Click handler that closes the given dialog, calling dismiss only while it is still showing, so a
 * click on an already closed dialog does nothing.
 */
package com.mireno.game.card.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final Dialog dialog;
    final CardRechargeActivity activity;

    DialogDismissClickListener(CardRechargeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
