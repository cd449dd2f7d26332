/*
 * Click handler that posts a DialogCancelTask to the main handler and then dismisses the dialog,
 * so the task runs after onClick returns.
 */
package com.mireno.game;

import android.app.Dialog;
import android.view.View;

class DialogCancelListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    DialogCancelListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GameApplication.getMainHandler().post(new DialogCancelTask(this));
        dialog.dismiss();
    }
}
