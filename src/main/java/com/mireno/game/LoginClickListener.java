/*
 * Handles the login button of the invalid-token dialog. It opens the login page on the top
 * activity, posts event codes 23, 36 and 31 in that order, and dismisses the shared dialog. It
 * then finishes the reporting activity unless that is MainActivity, which stays beneath the login
 * page.
 */
package com.mireno.game;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.login.LoginUtils;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class LoginClickListener implements View.OnClickListener {

    final InvalidTokenHandler handler;
    final Context context;

    LoginClickListener(InvalidTokenHandler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        LoginUtils.openLoginPage(GameApplication.topActivity);

        MessageBus.getInstance().post(new ValueHolder(23));
        MessageBus.getInstance().post(new ValueHolder(36));
        MessageBus.getInstance().post(new ValueHolder(31));
        // Relies on dialogHelper still being set; the lifecycle tracker clears it only when its
        // owning activity is destroyed.
        GameApplication.dialogHelper.dismiss();

        if (context instanceof Activity) {
            if (!(context instanceof MainActivity))
                ((Activity) context).finish();
        }
    }
}
