/*
 * Applies a signature change on the main thread. Error code 0 toasts success, stores the sent text
 * through UserSession.setProvince and under the preference key user.extra_word, posts
 * ValueHolder(18) and finishes the activity. Any other code toasts a failure tip and keeps the
 * screen open.
 */
package com.mireno.game.my.activity;

import app.holder.UserDetailHolder;
import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import session.UserSession;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class SignatureSaveTask implements Runnable {

	final SignatureSaveCallback owner;
	final UserDetailHolder response;

	SignatureSaveTask(SignatureSaveCallback owner, UserDetailHolder response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			this.owner.activity.showToastAsync("个性签名设置成功！");
			UserSession.getInstance().setProvince(this.owner.text);
			AppPreferences.putString("user.extra_word", this.owner.text);
			MessageBus.getInstance().post(new ValueHolder(18));
			this.owner.activity.finish();
		} else {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_sig_tip));
		}
	}

}
