/*
 * With error code 0, toasts success, posts a bus event with value 28 and closes the set password
 * activity through BasicActionBar.finishActivitySafely. Any other code only toasts an error, and
 * the screen stays open.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;
import com.mireno.game.base.BasicActionBar;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import netmodel.BaseResponse;

class SetPasswordResultTask implements Runnable {

	final SetPasswordCallback owner;
	final BaseResponse response;

	SetPasswordResultTask(SetPasswordCallback owner, BaseResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		if (this.response.getErrorCode() == 0) {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_set_pwd_success));
			// The event is posted before the activity is finished.
			MessageBus.getInstance().post(new ValueHolder(28));
			BasicActionBar.finishActivitySafely(this.owner.activity);
		} else {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_set_pwd_success_error));
		}
	}
}
