/*
 * Main-handler step after a password account login. It saves the returned profile with mode 1,
 * toasts the server message if there is one, then closes the password login activity. A null
 * result does nothing.
 */
package com.mireno.game.login.activity;

import android.annotation.SuppressLint;
import android.widget.Toast;

import app.account.PlatformConfig;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import com.cyneno.common.StringUtil;
import model.ProfileModel;

class PasswordAccountLoginTask implements Runnable {
	final PasswordAccountLoginCallback owner;
	final ProfileModel loginResult;

	PasswordAccountLoginTask(PasswordAccountLoginCallback owner, ProfileModel loginResult) {
		this.owner = owner;
		this.loginResult = loginResult;
	}

	@Override
	@SuppressLint("WrongConstant")
	public void run() {
		if (this.loginResult != null) {
			PlatformConfig platformConfig = this.loginResult.getProfile();
			LoginUtils.saveUserInfoAndInit(this.owner.activity, platformConfig, 1);

			if (!StringUtil.isEmptyOrNull(this.loginResult.getErrMsg())) {
				// The app context keeps the toast independent of the activity finished below.
				Toast.makeText(AppUtil.getAppContext(), "" + this.loginResult.getErrMsg(), Toast.LENGTH_SHORT).show();
			}

			// The activity closes only when a result arrived; with a null result the user stays on
			// the screen.
			this.owner.activity.finish();
		}
	}
}
