/*
 * Applies a nickname change reply on the main handler. Error code 0 shows a success toast, stores
 * the nickname in UserSession and under the "user.nick" preference, posts ValueHolder(18) on
 * MessageBus and closes the activity. Any other code shows game_nomal_nick_tip and keeps the
 * screen open.
 */
package com.mireno.game.my.activity;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.holder.UserDetailHolder;
import session.UserSession;

class NickNameSubmitUpdater implements Runnable {
	final UserDetailHolder response;
	final NickNameSubmitCallback owner;

	NickNameSubmitUpdater(NickNameSubmitCallback nickNameSubmitCallback, UserDetailHolder response) {
		this.owner = nickNameSubmitCallback;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			owner.activity.showToastAsync("修改昵称成功！");
			UserSession.getInstance().setNickName(owner.nickName);
			AppPreferences.putString("user.nick", owner.nickName);
			MessageBus.getInstance().post(new ValueHolder(18));
			// finish comes after the session, preference and bus updates, so all of them run
			// before the screen closes.
			owner.activity.finish();
		} else {
			owner.activity.showToastAsync(
					owner.activity.getResources().getString(R.string.game_nomal_nick_tip));
		}
	}
}
