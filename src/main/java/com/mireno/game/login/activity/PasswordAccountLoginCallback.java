/*
 * HTTP callback for a password login that answers with a ProfileModel. Success is handed to the
 * main handler as a PasswordAccountLoginTask, and failure toasts the server message through the
 * activity.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import model.ProfileModel;
import netmodel.BaseResponse;

class PasswordAccountLoginCallback extends HttpCallback {
	final PasswordLoginActivity activity;

	PasswordAccountLoginCallback(PasswordLoginActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// The cast assumes the response is a ProfileModel; any other type throws
		// ClassCastException here.
		postLoginSuccess((ProfileModel) result);
	}


	public void postLoginSuccess(ProfileModel result) {
		GameApplication.getMainHandler().post(new PasswordAccountLoginTask(this, result));
	}


	@Override
	public void onError(int code, String message) {
		// A null or empty message shows no toast.
		if (!StringUtil.isEmptyOrNull(message))
			this.activity.showToastAsync(message);
	}
}
