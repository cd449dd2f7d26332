/*
 * HTTP callback for setting a password. The response is posted to the main handler as a
 * SetPasswordResultTask, and errors are toasted through the activity.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SetPasswordCallback extends HttpCallback {

	final SetPasswordActivity activity;

	SetPasswordCallback(SetPasswordActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// No cast is needed, since the result task reads only the error code.
		GameApplication.getMainHandler().post(new SetPasswordResultTask(this, result));
	}

	@Override
	public void onError(int code, String message) {
		this.activity.showToastAsync(message);
	}
}
