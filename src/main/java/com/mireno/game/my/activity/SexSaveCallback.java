/*
 * Receives the reply to a sex change for DetailedInfoActivity. Success casts to UserDetailHolder
 * and posts a SexSaveTask to the main handler. Failure toasts the message only when it is neither
 * null nor empty.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.holder.UserDetailHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class SexSaveCallback extends HttpCallback {

	final DetailedInfoActivity activity;
	/**
	 * The value that was sent, kept so SexSaveTask can store it after a successful reply.
	 */
	final int sex;
	
	SexSaveCallback(DetailedInfoActivity activity, Context ctx, LoadingHelper helper, int sex) {
		super(ctx, helper);
		this.activity = activity;
		this.sex = sex;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((UserDetailHolder) response);
	}

	public void postResult(UserDetailHolder response) {
		GameApplication.getMainHandler().post(new SexSaveTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		if (!StringUtil.isEmptyOrNull(errorMessage)) {
			this.activity.showToastAsync(errorMessage);
		}
	}
	
}
