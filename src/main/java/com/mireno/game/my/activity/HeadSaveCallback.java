/*
 * Receives the reply to a head image change for DetailedInfoActivity. Success casts to
 * UserDetailHolder and posts a HeadSaveTask to the main handler. Failure toasts the server message
 * as given, with no empty check, unlike the birthday and sex callbacks.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.holder.UserDetailHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class HeadSaveCallback extends HttpCallback {

	final DetailedInfoActivity activity;
	
	HeadSaveCallback(DetailedInfoActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((UserDetailHolder) response);
	}

	public void postResult(UserDetailHolder response) {
		GameApplication.getMainHandler().post(new HeadSaveTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		this.activity.showToastAsync(errorMessage);
	}

}
