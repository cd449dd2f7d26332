/*
 * Click handler that posts a DialogConfirmTask to the main handler and then dismisses the dialog,
 * so the task runs after onClick returns.
 */
package com.mireno.game;

import android.app.Dialog;
import android.view.View;

class DialogConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogConfirmListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GameApplication.getMainHandler().post(new DialogConfirmTask(this));
        dialog.dismiss();
    }
}
