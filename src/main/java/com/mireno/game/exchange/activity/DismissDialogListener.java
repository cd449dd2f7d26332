package com.mireno.game.exchange.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {

    final ExChangePagerActivity activity;

    final Dialog dialog;

    DismissDialogListener(ExChangePagerActivity exchangepageractivity, Dialog dialog1) {
        activity = exchangepageractivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        // Dismisses only while showing, so repeated clicks do nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
