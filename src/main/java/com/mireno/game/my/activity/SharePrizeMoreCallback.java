/*
 * Handles the reply for a later prize page. Success casts to CountListHolder and posts a
 * SharePrizeMoreTask to the main handler. Failure toasts the message and sets up the footer but,
 * unlike the first-page callback, leaves the view state unchanged.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.model4.CountListHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SharePrizeMoreCallback extends HttpCallback {

	final SharePrizeActivity activity;

	SharePrizeMoreCallback(SharePrizeActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((CountListHolder) response);
	}

	public void postResult(CountListHolder response) {
		GameApplication.getMainHandler().post(new SharePrizeMoreTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		this.activity.showToastAsync(errorMessage);
		this.activity.setupFooter();
	}

}
