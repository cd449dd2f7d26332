/*
 * Applies a sex change on the main thread. Error code 0 toasts success, stores the sent value in
 * UserSession and under the preference key user.sex, redraws through showSex and posts
 * ValueHolder(18). Any other code toasts a failure tip.
 */
package com.mireno.game.my.activity;

import app.holder.UserDetailHolder;
import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import session.UserSession;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class SexSaveTask implements Runnable {

	final SexSaveCallback owner;
	final UserDetailHolder response;

	SexSaveTask(SexSaveCallback owner, UserDetailHolder response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_modification_sex_tip));
			// The stored value comes from the callback, not from the reply.
			UserSession.getInstance().setSex(owner.sex);
			AppPreferences.putInt("user.sex", this.owner.sex);
			this.owner.activity.showSex();
			MessageBus.getInstance().post(new ValueHolder(18));
		}else{
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_sex_tip));
		}
	}

}
