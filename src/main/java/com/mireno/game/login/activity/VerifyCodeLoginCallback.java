/*
 * HTTP callback for the verification code login. An AccountModel result is posted to the main
 * handler as a LoginSuccessTask, and errors are toasted through the activity.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import model.AccountModel;
import netmodel.BaseResponse;

class VerifyCodeLoginCallback extends HttpCallback {

	final VerifyCodeLoginActivity activity;

	VerifyCodeLoginCallback(VerifyCodeLoginActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// The cast assumes the response is an AccountModel; any other type throws here.
		postLoginSuccess((AccountModel) result);
	}

	public void postLoginSuccess(AccountModel result) {
		GameApplication.getMainHandler().post(new LoginSuccessTask(this, result));
	}

	@Override
	public void onError(int code, String message) {
		this.activity.showToastAsync(message);
	}
}
