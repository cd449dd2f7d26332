/*
 * Receives the device token reply for EngineerAreaActivity. Success casts the reply to
 * DeviceTokenHolder and posts a PasswordDisplayTask to the main handler, which fills the code
 * boxes. Failure toasts the server message without checking it for empty text.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.holder.DeviceTokenHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class EngineerAreaCallback extends HttpCallback {

	final EngineerAreaActivity activity;

	EngineerAreaCallback(EngineerAreaActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((DeviceTokenHolder) response);
	}

	public void postResult(DeviceTokenHolder response) {
		GameApplication.getMainHandler().post(new PasswordDisplayTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		this.activity.showToastAsync(errorMessage);
	}

}
