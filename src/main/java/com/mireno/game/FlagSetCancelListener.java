/*
 * Dialog button listener that sets GameApplication.canShowDialog back to true before dismissing.
 * This lets GameInfoTask open a lucky draw dialog again on its next result.
 */
package com.mireno.game;

import android.app.Dialog;
import android.view.View;

class FlagSetCancelListener implements View.OnClickListener {

    final GameApplication application;
    final Dialog dialog;

    FlagSetCancelListener(GameApplication application, Dialog dialog) {
        this.application = application;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GameApplication.canShowDialog = true;
        dialog.dismiss();

    }
}
