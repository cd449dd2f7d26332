package com.mireno.game.games.activity;

import android.app.Dialog;
import android.view.View;

/**
 * Without the permissions the list cannot be located, so the screen closes.
 */
class PermissionCancelListener implements View.OnClickListener {

    final NearbyGameCityActivity activity;
    final Dialog dialog;

    PermissionCancelListener(NearbyGameCityActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
