/*
 * Closes the permission dialog, opens the system settings page of this app, then finishes the
 * screen that showed the dialog.
 */
package com.mireno.game.games.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the app's settings page, where the location permissions can be granted.
 */
class PermissionConfirmListener implements View.OnClickListener {

    final NearbyGameCityActivity activity;
    final Dialog dialog;

    PermissionConfirmListener(NearbyGameCityActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI carrying this app's own name picks which app's detail page the settings
        // screen opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        // The screen finishes right after starting settings, so it does not wait for a result from
        // the settings page.
        activity.finish();
    }
}
