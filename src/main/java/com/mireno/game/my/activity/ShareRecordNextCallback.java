/*
 * Handles the request that replaces the bounds list in MyShareRecordActivity. A success is cast to
 * RecordListHolder and posted as a ShareRecordNextUpdater. An error skips blank messages but
 * always shows state 2 and calls setupFooter.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import app.model4.RecordListHolder;
import netmodel.BaseResponse;

class ShareRecordNextCallback extends HttpCallback {
	final MyShareRecordActivity activity;

	ShareRecordNextCallback(MyShareRecordActivity myShareRecordActivity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((RecordListHolder) response);
	}
	public void postResult(final RecordListHolder response) {
		GameApplication.getMainHandler().post(new ShareRecordNextUpdater(this, response));
	}

	@Override
	public void onError(int retCode, String retMsg) {
		if (!StringUtil.isEmptyOrNull(retMsg)) {
			activity.showToastAsync(retMsg);
		}
		activity.showState(2);
		activity.setupFooter();
	}
}
