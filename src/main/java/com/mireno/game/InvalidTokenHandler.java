/*
 * Session callback run when a request reports an invalid token. If an activity is resumed and no
 * shared dialog is showing, it logs the user out, clears push and posts event code 30. It then
 * shows a non-cancelable dialog whose single button leads to login through LoginClickListener.
 */
package com.mireno.game;

import android.content.Context;

import app.login.LoginUtils;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import net.SessionCallback;

import com.cyneno.common.ui.DialogHelper;

class InvalidTokenHandler implements SessionCallback {


    final GameApplication application;

    InvalidTokenHandler(GameApplication application) {

        this.application = application;
    }


    @Override
    public synchronized void handleInvalidToken(Context context) {
        // If no activity is resumed, nothing happens at all, not even the logout.
        if (GameApplication.topActivity != null && (GameApplication.dialogHelper == null || !GameApplication.dialogHelper.isShowing())) {


            GameApplication.dialogHelper = new DialogHelper(GameApplication.topActivity);

            LoginUtils.logoutAndClearPush(GameApplication.topActivity);
            MessageBus.getInstance().post(new ValueHolder(30));

            GameApplication.dialogHelper
                    .setMessage(R.string.fire_invalidate_tokne)
                    .setPositiveButton(
                            R.string.game_login, new LoginClickListener(this, context));
            // Not cancelable, so the login button is the only way to close the dialog.
            GameApplication.dialogHelper.setCancelable(false);
            GameApplication.dialogHelper.show();
        }
    }

    @Override
    public boolean isLoggedIn() {
        return LoginUtils.isLoggedIn();
    }

}
