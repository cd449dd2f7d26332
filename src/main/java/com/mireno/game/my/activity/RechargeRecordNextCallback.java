/*
 * Delivers one more page of recharge records. A success is cast to ChargeLogHolder and posted as a
 * RechargeRecordNextUpdater on the main handler, which appends to records. Unlike the first-page
 * callback, an error does not change the view state, and a blank retMsg shows no toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;
import app.holder.ChargeLogHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Next-page recharge request. Errors call setupFooter, and pageNumber keeps the value the scroll
 * listener incremented.
 */
class RechargeRecordNextCallback extends HttpCallback {
	final RechargeRecordActivity activity;

	RechargeRecordNextCallback(RechargeRecordActivity rechargeRecordActivity, Context context) {
		super(context);
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((ChargeLogHolder) response);
	}
	public void postResult(final ChargeLogHolder response) {
		GameApplication.getMainHandler().post(new RechargeRecordNextUpdater(this, response));
	}

	@Override
	public void onError(int retCode, String retMsg) {
		if (!StringUtil.isEmptyOrNull(retMsg)) {
			activity.showToastAsync(retMsg);
		}
		activity.setupFooter();
	}
}
