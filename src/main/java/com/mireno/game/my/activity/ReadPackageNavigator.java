/*
 * Runs on the main handler with a ProfileModel reply. It first copies the profile's phone into
 * UserSession, and only when showNext is set does it go on to open a screen.
 */
package com.mireno.game.my.activity;

import android.content.Intent;

import com.mireno.game.home.activity.BindMobileActivity;
import com.cyneno.common.StringUtil;
import model.ProfileModel;
import session.UserSession;

class ReadPackageNavigator implements Runnable {
	final ProfileModel response;
	final ReadPackageCallback callback;

	ReadPackageNavigator(ReadPackageCallback callback, ProfileModel response) {
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run() {
		UserSession.getInstance().setPhone(response.getProfile().getPhone());
		if (callback.showNext) {
			Intent intent;
			// The check reads the session value stored just above. An empty or null phone opens
			// BindMobileActivity with PagerFlag "MyReadPackageActivity"; any other value opens
			// ExtractingRedPacketsActivity.
			if (StringUtil.isEmptyOrNull(UserSession.getInstance().getPhone())) {
				intent = new Intent(callback.activity, BindMobileActivity.class);
				intent.putExtra("PagerFlag", "MyReadPackageActivity");
			} else {
				intent = new Intent(callback.activity, ExtractingRedPacketsActivity.class);
			}
			callback.activity.startActivity(intent);
		}
	}
}
