/*
 * On a successful user-info answer, this casts the answer to ProfileModel and saves its profile
 * through LoginUtils with the application context. onError is not overridden, so failures get
 * HttpCallback's default handling.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import http.HttpCallback;
import model.ProfileModel;
import netmodel.BaseResponse;

/**
 * Refreshes the session user from the user-info answer.
 */
class UserInfoListener extends HttpCallback {

	final HomeFragment fragment;

	UserInfoListener(HomeFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		ProfileModel profile = (ProfileModel) response;
		// Casting a null answer yields null, so this check skips saving rather than failing on
		// getProfile.
		if (profile != null) {
			LoginUtils.saveUserInfoAndInit(AppUtil.getAppContext(), profile.getProfile(), 1);
		}
	}
}
