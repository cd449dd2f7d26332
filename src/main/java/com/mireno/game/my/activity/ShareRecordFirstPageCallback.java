/*
 * Handles the first page of people records in MyShareRecordActivity. A success is cast to
 * AmountListHolder and posted as a ShareRecordFirstPageUpdater. An error toasts retMsg, shows
 * state 2 and calls setupFooter; the message is not checked for being blank first.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import app.model4.AmountListHolder;
import netmodel.BaseResponse;

class ShareRecordFirstPageCallback extends HttpCallback {
	final MyShareRecordActivity activity;

	ShareRecordFirstPageCallback(MyShareRecordActivity myShareRecordActivity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((AmountListHolder) response);
	}
	public void postResult(final AmountListHolder response) {
		GameApplication.getMainHandler().post(new ShareRecordFirstPageUpdater(this, response));
	}

	@Override
	public void onError(int retCode, String retMsg) {
		activity.showToastAsync(retMsg);
		activity.showState(2);
		activity.setupFooter();
	}
}
