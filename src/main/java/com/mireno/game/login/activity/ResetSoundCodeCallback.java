/*
 * HTTP callback for the reset screen's voice code request. Success is posted to the main handler
 * as a ResetSoundCodeResultTask, and failures are handled in onError.
 */
package com.mireno.game.login.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ResetSoundCodeCallback extends HttpCallback {
	final ResetPasswordActivity activity;

	ResetSoundCodeCallback(ResetPasswordActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// The response is passed on uncast, since only its error code is read.
		GameApplication.getMainHandler().post(new ResetSoundCodeResultTask(this, result));
	}

	/**
	 * Only code 500 resets the countdown. The message is toasted for every code.
	 */
	@Override
	public void onError(int code, String message) {
		if (code == 500) {
			this.activity.resetCountdown();
		}
		this.activity.showToastAsync(message);
	}
}
