package com.cyneno.im;

import com.hyphenate.EMCallBack;
import com.cyneno.common.LogUtils;

/**
 * Hands the IM log-out result to the listener given to IMContext.logout, if any.
 */
final class LogoutCallback implements EMCallBack {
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
	public void onProgress(int i, String s) {
	}

	@Override
	public void onError(int i, String s) {
		LogUtils.logInfo("IMContext", "IMContext,logout,onError,code = " + i + ",error = " + s);
		if (listener != null) {
			listener.onLogoutError(i, s);
		}
	}
}
