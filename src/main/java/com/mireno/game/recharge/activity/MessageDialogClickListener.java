/*
 * A click only dismisses the dialog this listener was built with. The activity it holds is not
 * used by onClick.
 */
package com.mireno.game.recharge.activity;

import android.app.Dialog;
import android.view.View;

class MessageDialogClickListener implements View.OnClickListener {

    final RechargeMenuActivity activity;
    final Dialog dialog;

    MessageDialogClickListener(RechargeMenuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
