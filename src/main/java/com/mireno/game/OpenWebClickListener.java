/*
 * Dialog button that opens a web page. It starts BasicNomalWebActivity from the given activity,
 * with the title and URL added by IntentExtrasHelper, then dismisses the dialog.
 */
package com.mireno.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.IntentExtrasHelper;

import com.mireno.game.base.webactivity.BasicNomalWebActivity;

class OpenWebClickListener implements View.OnClickListener {

    final GameApplication application;
    final Activity activity;
    final String title;
    final String url;
    final Dialog dialog;

    OpenWebClickListener(GameApplication application, Activity activity, String title, String url, Dialog dialog) {
        this.application = application;
        this.activity = activity;
        this.title = title;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The flag is set first, so a later lottery result may show its dialog again once this one
        // is closed.
        GameApplication.canShowDialog = true;
        Intent i = new Intent(activity, BasicNomalWebActivity.class);
        IntentExtrasHelper.putWebExtras(i, title, url);
        activity.startActivity(i);
        dialog.dismiss();
    }
}
