/*
 * Receives the server reply to a birthday change for DetailedInfoActivity. A success reply is cast
 * to UserDetailHolder and posted to the main handler as a BirthdaySaveTask, which applies it. A
 * failure shows the server message as a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.holder.UserDetailHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class BirthdaySaveCallback extends HttpCallback {

	final DetailedInfoActivity activity;
	/**
	 * The birthday string that was sent, kept so the task can store it after a successful reply.
	 */
	final String text;
	
	BirthdaySaveCallback(DetailedInfoActivity activity, Context ctx, LoadingHelper helper, String text) {
		super(ctx, helper);
		this.activity = activity;
		this.text = text;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((UserDetailHolder) response);
	}

	public void postResult(UserDetailHolder response) {
		GameApplication.getMainHandler().post(new BirthdaySaveTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// A null or empty message produces no toast, so such a failure shows nothing.
		if (!StringUtil.isEmptyOrNull(errorMessage)) {
			this.activity.showToastAsync(errorMessage);
		}
	}

}
