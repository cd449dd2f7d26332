/*
 * Applies a head image change on the main thread. On error code 0 it treats the string from the
 * reply's getUserName as the new head URL. It stores that URL in UserSession and under the
 * preference key user.head, shows it in avatarImage through ImageLoader and posts ValueHolder(18).
 * Any other code toasts a failure tip.
 */
package com.mireno.game.my.activity;

import app.holder.UserDetailHolder;
import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import session.UserSession;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import imageloader.ImageLoader;

class HeadSaveTask implements Runnable {

    final HeadSaveCallback owner;
    final UserDetailHolder response;

    HeadSaveTask(HeadSaveCallback owner, UserDetailHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            this.owner.activity.showToastAsync("修改头像成功！");
            // The same reply value feeds the session, the preferences and the image view, so all
            // three agree.
            UserSession.getInstance().setHeadUrl(response.getUserName());
            AppPreferences.putString("user.head", response.getUserName());
            ImageLoader.getInstance().displayImage(response.getUserName(), this.owner.activity.avatarImage);
            MessageBus.getInstance().post(new ValueHolder(18));
        } else {
            this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_head_url_tip));
        }
    }

}
