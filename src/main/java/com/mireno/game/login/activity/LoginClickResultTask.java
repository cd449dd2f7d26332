/*
 * Runs on behalf of a UserInfoCallback's activity after a login click. It logs an analytics event.
 * When a ProfileModel arrived, it saves the profile with mode 0, toasts the result message and
 * closes the activity. A bus event with value 1 is posted whether or not a result arrived.
 */
package com.mireno.game.login.activity;

import android.content.Intent;

import app.account.PlatformConfig;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ToastUtil;
import com.cyneno.umeng.UmengAnalytics;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import model.ProfileModel;

class LoginClickResultTask implements Runnable {

	final UserInfoCallback owner;
	final ProfileModel loginResult;

	LoginClickResultTask(UserInfoCallback owner, ProfileModel loginResult) {
		this.owner = owner;
		this.loginResult = loginResult;
	}

	@Override
	public void run() {
		UmengAnalytics.onEvent(AppUtil.getAppContext(), "login_login_click");
		if (this.loginResult != null) {
			PlatformConfig platformConfig = this.loginResult.getProfile();
			LoginUtils.saveUserInfoAndInit(this.owner.activity, platformConfig, 0);
			ToastUtil.showToast(this.owner.activity, this.loginResult.getErrMsg());

			this.owner.activity.finish();

			// A profile whose getSdkVersion() is 0 is sent on to SetPasswordActivity, which is
			// started from the activity just finished.
			if (this.loginResult.getProfile().getSdkVersion() == 0) {
				Intent intent = new Intent(this.owner.activity, SetPasswordActivity.class);
				this.owner.activity.startActivity(intent);
			}
		}

		MessageBus.getInstance().post(new ValueHolder(1));
	}
}
