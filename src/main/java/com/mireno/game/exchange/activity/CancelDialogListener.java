package com.mireno.game.exchange.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final ExChangePagerActivity activity;

    final Dialog dialog;

    CancelDialogListener(ExChangePagerActivity exchangepageractivity, Dialog dialog1) {
        activity = exchangepageractivity;
        dialog = dialog1;
    }

    @Override
    public void onClick(View view) {
        // cancel() rather than dismiss(), so a cancel listener on the dialog also runs.
        dialog.cancel();
    }
}
