/*
 * Adapts the chat SDK's EMCallBack to LogoutListener: success and error are forwarded, progress is
 * ignored.
 */
package com.cyneno.im;

import com.hyphenate.EMCallBack;
import com.cyneno.common.LogUtils;

/**
 * Hands the IM log-out result to the listener given to IMContext.logout, if any.
 */
final class LogoutCallback implements EMCallBack {
	/**
	 * May be null; every forward checks it first.
	 */
	final LogoutListener listener;

	LogoutCallback(LogoutListener listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess() {
		if (listener != null) {
			listener.onLogoutSuccess();
		}
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onError(int code, String error) {
		// The error is logged whether or not a listener is set.
		LogUtils.logInfo("IMContext", "IMContext,logout,onError,code = " + code + ",error = " + error);
		if (listener != null) {
			listener.onLogoutError(code, error);
		}
	}
}
