/*
 * Applies a change-password result on the main thread. Error code 0 saves any returned token,
 * shows a success toast, posts three bus values and closes the activity. Any other code only shows
 * the error toast.
 */
package com.mireno.game.home.activity;

import session.UserSession;
import app.model4.ConfigHolder;
import com.mireno.game.R;
import com.cyneno.common.StringUtil;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class ChangePasswordResultRunnable implements Runnable {
    final ChangePasswordCallback owner;
    final ConfigHolder result;

    ChangePasswordResultRunnable(ChangePasswordCallback owner, ConfigHolder result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        if (result.getErrorCode() == 0) {
            // A null or empty token skips saveToken, so the stored token is left as it was.
            if (!StringUtil.isEmptyOrNull(result.getConfig().getToken())) {
                UserSession.saveToken(result.getConfig().getToken());
            }
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_change_pwd));
            // Values 28, 25 and 6 go out in this order, all before finish() is requested.
            MessageBus.getInstance().post(new ValueHolder(28));
            MessageBus.getInstance().post(new ValueHolder(25));
            MessageBus.getInstance().post(new ValueHolder(6));
            owner.activity.finish();
        } else {
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_change_pwd_error));
        }
    }
}
