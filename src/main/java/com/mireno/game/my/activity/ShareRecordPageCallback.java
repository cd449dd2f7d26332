/*
 * Handles a further page of people records for MyShareRecordActivity. A success is cast to
 * AmountListHolder and posted as a ShareRecordPageUpdater, which appends to peopleItems. An error
 * only shows retMsg as a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import app.model4.AmountListHolder;
import netmodel.BaseResponse;

class ShareRecordPageCallback extends HttpCallback {
	final MyShareRecordActivity activity;

	ShareRecordPageCallback(MyShareRecordActivity myShareRecordActivity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((AmountListHolder) response);
	}
	public void postResult(final AmountListHolder response) {
		GameApplication.getMainHandler().post(new ShareRecordPageUpdater(this, response));
	}

	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
