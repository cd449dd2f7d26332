/*
 * With error code 0, stores a new UserInfo built from the result's config, toasts success and
 * calls requestProfile; any other code only toasts an error.
 */
package com.mireno.game.login.activity;

import app.account.UserInfo;
import app.model4.ConfigHolder;
import com.mireno.game.R;
import session.UserSession;

class ResetPasswordResultTask implements Runnable {

	final ResetPasswordCallback owner;
	final ConfigHolder result;

	ResetPasswordResultTask(ResetPasswordCallback owner, ConfigHolder result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		if (this.result.getErrorCode() == 0) {
			UserInfo userInfo = new UserInfo();

			// getConfig() is read unchecked, so code 0 needs a non-null config. Its screen width
			// fills the level and its package name fills the account.
			userInfo.setLevel(this.result.getConfig().getScreenWidth());
			userInfo.setAccount(this.result.getConfig().getPackageName());
			UserSession.save(userInfo);

			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_reset_pwd_success));
			this.owner.activity.requestProfile();
		} else {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_reset_pwd_error));
		}
	}
}
