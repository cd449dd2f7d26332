/*
 * Handles a further page of bounds records for MyShareRecordActivity. A success is cast to
 * RecordListHolder and posted as a ShareRecordLoadMoreUpdater, which appends to boundsItems. An
 * error only toasts retMsg and leaves the state and footer unchanged.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import app.model4.RecordListHolder;
import netmodel.BaseResponse;

class ShareRecordLoadMoreCallback extends HttpCallback {
	final MyShareRecordActivity activity;

	ShareRecordLoadMoreCallback(MyShareRecordActivity myShareRecordActivity, Context context,
								LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((RecordListHolder) response);
	}
	public void postResult(final RecordListHolder response) {
		GameApplication.getMainHandler().post(new ShareRecordLoadMoreUpdater(this, response));
	}

	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
	}
}
