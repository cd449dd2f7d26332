/*
 * Main-handler step that, when the response holds a profile, toasts a fixed string, saves the
 * profile with mode 1 and closes the reset password activity.
 */
package com.mireno.game.login.activity;

import app.account.PlatformConfig;
import app.login.LoginUtils;
import com.mireno.game.R;
import model.ProfileModel;

class ResetAccountLoginTask implements Runnable {
	final ResetAccountLoginCallback owner;
	final ProfileModel result;

	ResetAccountLoginTask(ResetAccountLoginCallback owner, ProfileModel result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void run() {
		// result itself is dereferenced without a check, so it must be non-null; only a null
		// profile is skipped.
		if (this.result.getProfile() != null) {
			PlatformConfig platformConfig = this.result.getProfile();

			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_nomal_acount_login));
			LoginUtils.saveUserInfoAndInit(this.owner.activity, platformConfig, 1);
			this.owner.activity.finish();
		}
	}
}
