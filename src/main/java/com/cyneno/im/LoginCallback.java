/*
 * Handles the result of one chat login. Success posts a MessageEvent and logs the user, progress
 * is logged, and a failure triggers one retry through IMContext.login2.
 */
package com.cyneno.im;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.cyneno.common.LogUtils;

import eventbus.MessageBus;

final class LoginCallback implements EMCallBack {
	final String userId;
	final String password;

	/**
	 * Static, so every callback instance shares this one flag; it marks that the current failure
	 * came from a retry.
	 */
	private static volatile boolean retrying;

	LoginCallback(String userId, String password) {
		this.userId = userId ;
		this.password = password ;
	}

	@Override
	public void onSuccess() {
		// Reset on success so that a later login failure gets its own retry.
		retrying = false;
		MessageBus.getInstance().post(new MessageEvent());
		LogUtils.logInfo("IMContext", "IMContext,onSuccess,userId = " + userId);
		LogUtils.logInfo("IMContext", "IMContext,onSuccess,current = " + EMClient.getInstance().getCurrentUser());
	}

	@Override
	public void onProgress(int progress, String status) {
		LogUtils.logInfo("IMContext", "IMContext,onProgress,progress = " + progress + ",status = " + status);
	}

	@Override
	public void onError(int code, String error) {
		LogUtils.logInfo("IMContext", "IMContext,onError,code = " + code + ",error = " + error);

		// retries once through login2, which checks the login state again; a failure of that
		// retry ends the attempts
		if (retrying) {
			retrying = false;
			return;
		}
		retrying = true;
		IMContext.login2(userId, password);
	}
}
