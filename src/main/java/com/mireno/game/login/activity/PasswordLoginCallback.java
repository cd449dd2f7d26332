/*
 * HTTP callback for a password login that answers with an AccountModel. Success is posted to the
 * main handler as a PasswordLoginSuccessTask, which saves the account and then calls
 * requestProfile.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import model.AccountModel;
import netmodel.BaseResponse;

class PasswordLoginCallback extends HttpCallback {
	final PasswordLoginActivity activity;

	PasswordLoginCallback(PasswordLoginActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		postLoginSuccess((AccountModel) result);
	}

	public void postLoginSuccess(AccountModel result) {
		GameApplication.getMainHandler().post(new PasswordLoginSuccessTask(this, result));
	}

	@Override
	public void onError(int code, String message) {
		// The loading indicator is hidden before the toast. Unlike PasswordAccountLoginCallback,
		// the message is not checked for emptiness.
		this.activity.toastHelper.hideLoading();
		this.activity.showToastAsync(message);
	}
}
