/*
 * HTTP callback for the reset password request. A ConfigHolder result is posted to the main
 * handler as a ResetPasswordResultTask, and errors are toasted through the activity.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import app.model4.ConfigHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ResetPasswordCallback extends HttpCallback {

	final ResetPasswordActivity activity;

	ResetPasswordCallback(ResetPasswordActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// The cast assumes the response is a ConfigHolder; anything else throws here.
		postResetResult((ConfigHolder) result);
	}

	public void postResetResult(ConfigHolder result) {
		GameApplication.getMainHandler().post(new ResetPasswordResultTask(this, result));
	}

	@Override
	public void onError(int code, String message) {
		this.activity.showToastAsync(message);
	}
}
