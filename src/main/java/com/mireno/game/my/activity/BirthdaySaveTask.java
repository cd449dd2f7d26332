/*
 * Applies a birthday change on the main thread once the server has answered. Error code 0 counts
 * as success: it toasts, stores the sent text through UserSession.setUnionId and under the
 * preference key user.birthday, refreshes the activity's user info and posts ValueHolder(18) on
 * the message bus. Any other code only toasts a failure string.
 */
package com.mireno.game.my.activity;

import app.holder.UserDetailHolder;
import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import session.UserSession;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class BirthdaySaveTask implements Runnable {

	final BirthdaySaveCallback owner;
	final UserDetailHolder response;

	BirthdaySaveTask(BirthdaySaveCallback owner, UserDetailHolder response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_set_birthday_tip));
			UserSession.getInstance().setUnionId(owner.text);
			AppPreferences.putString("user.birthday", this.owner.text);
			this.owner.activity.refreshUserInfo();
			MessageBus.getInstance().post(new ValueHolder(18));
		}else{
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_set_birthday_tip3));
		}
	}

}
