/*
 * Receives the reply to a nickname change and keeps the submitted nickName, so the later update
 * stores exactly what was sent. A success is cast to UserDetailHolder and posted as a
 * NickNameSubmitUpdater on the main handler; an error shows retMsg as a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import app.holder.UserDetailHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

class NickNameSubmitCallback extends HttpCallback {
	/**
	 * Written to the session and preferences only when the reply's error code is 0.
	 */
	final String nickName;
	final NickNameActivity activity;

	NickNameSubmitCallback(NickNameActivity nickNameActivity, Context context, LoadingHelper loadingHelper, String nickName) {
		super(context, loadingHelper);
		this.activity = nickNameActivity;
		this.nickName = nickName;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((UserDetailHolder) response);
	}
	public void postResult(final UserDetailHolder response) {
		GameApplication.getMainHandler().post(new NickNameSubmitUpdater(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
