package com.cyneno.im;

/**
 * Told how an IM log-out ended.
 */
public interface LogoutListener {

	void onLogoutSuccess();

	void onLogoutError(int code, String message);
}
