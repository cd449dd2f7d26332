/*
 * HTTP callback on the reset password screen that expects a ProfileModel and posts it to the main
 * handler as a ResetAccountLoginTask.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import model.ProfileModel;
import netmodel.BaseResponse;

/**
 * onError is not overridden, so failures get HttpCallback's own handling.
 */
class ResetAccountLoginCallback extends HttpCallback {
	final ResetPasswordActivity activity;

	ResetAccountLoginCallback(ResetPasswordActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		postAccountLoginResult((ProfileModel) result);
	}

	public void postAccountLoginResult(ProfileModel result) {
		GameApplication.getMainHandler().post(new ResetAccountLoginTask(this, result));
	}
}
