/*
 * Handles the profile request of MyWalletActivity. A success is cast to ProfileHolder and posted
 * as a WalletInfoUpdater on the main handler, which updates the wallet fields. An error shows
 * retMsg as a toast and leaves those fields as they were.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import app.model4.ProfileHolder;
import netmodel.BaseResponse;

class WalletInfoCallback extends HttpCallback {
	final MyWalletActivity activity;

	WalletInfoCallback(MyWalletActivity myWalletActivity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = myWalletActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((ProfileHolder) response);
	}
	public void postResult(final ProfileHolder response) {
		GameApplication.getMainHandler().post(new WalletInfoUpdater(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
