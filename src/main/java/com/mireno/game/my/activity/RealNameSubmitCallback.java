/*
 * Receives the reply to a real-name submission and keeps the submitted realName, so the later
 * update stores exactly what was sent. A success is cast to UserDetailHolder and posted as a
 * RealNameSubmitUpdater on the main handler; an error shows retMsg as a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import app.holder.UserDetailHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

class RealNameSubmitCallback extends HttpCallback {
	/**
	 * Written to UserSession and preferences only when the reply's error code is 0.
	 */
	final String realName;
	final RealNameActivity activity;

	RealNameSubmitCallback(RealNameActivity realNameActivity, Context context, LoadingHelper loadingHelper, String realName) {
		super(context, loadingHelper);
		this.activity = realNameActivity;
		this.realName = realName;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((UserDetailHolder) response);
	}
	public void postResult(final UserDetailHolder response) {
		GameApplication.getMainHandler().post(new RealNameSubmitUpdater(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
