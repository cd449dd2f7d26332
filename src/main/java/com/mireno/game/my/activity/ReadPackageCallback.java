/*
 * Handles a profile request made from MyReadPackageActivity. A success is cast to ProfileModel and
 * posted as a ReadPackageNavigator on the main handler, and an error shows retMsg as a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import model.ProfileModel;
import netmodel.BaseResponse;

class ReadPackageCallback extends HttpCallback {
	/**
	 * Fixed per request: true lets the navigator open the next screen after storing the phone,
	 * false makes it only store the phone.
	 */
	final boolean showNext;
	final MyReadPackageActivity activity;

	ReadPackageCallback(MyReadPackageActivity myReadPackageActivity, Context context, LoadingHelper loadingHelper, boolean showNext) {
		super(context, loadingHelper);
		this.activity = myReadPackageActivity;
		this.showNext = showNext;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((ProfileModel) response);
	}
	public void postResult(final ProfileModel response) {
		GameApplication.getMainHandler().post(new ReadPackageNavigator(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
