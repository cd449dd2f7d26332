/*
 * Handles the reply to a request made from AccountsSecurityActivity. A success is handed unchanged
 * to a WeChatBindTask posted on the main handler, and an error shows the server message as a
 * toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class AccountsSecurityCallback2 extends HttpCallback {
	final AccountsSecurityActivity activity;

	AccountsSecurityCallback2(AccountsSecurityActivity accountsSecurityActivity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		activity = accountsSecurityActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		// WeChatBindTask receives this callback so it can reach activity when it runs.
		GameApplication.getMainHandler().post(new WeChatBindTask(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
