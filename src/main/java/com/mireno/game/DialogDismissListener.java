/*
 * Click listener that acts only while its dialog is still showing: it posts event code 35 on the
 * MessageBus and then dismisses the dialog. A click after dismissal does nothing, so the event
 * goes out at most once per showing.
 */
package com.mireno.game;

import android.app.Dialog;
import android.view.View;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class DialogDismissListener implements View.OnClickListener {

    final GameApplication application;
    final Dialog dialog;

    DialogDismissListener(GameApplication application, Dialog dialog) {
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (dialog.isShowing()) {
            MessageBus.getInstance().post(new ValueHolder(35));
            dialog.dismiss();
        }
    }
}
