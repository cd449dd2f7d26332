/*
 * Handles the first page of recharge records for RechargeRecordActivity. This constructor passes
 * no LoadingHelper to HttpCallback. A success is cast to ChargeLogHolder and posted as a
 * RechargeRecordFirstPageUpdater on the main handler; an error is reported on the activity, as the
 * comment in onError describes.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;
import app.holder.ChargeLogHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

class RechargeRecordFirstPageCallback extends HttpCallback {
	final RechargeRecordActivity activity;

	RechargeRecordFirstPageCallback(RechargeRecordActivity rechargeRecordActivity, Context context) {
		super(context);
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((ChargeLogHolder) response);
	}
	public void postResult(final ChargeLogHolder response) {
		// The updater replaces records, so any rows kept from earlier pages are dropped when it
		// runs.
		GameApplication.getMainHandler().post(new RechargeRecordFirstPageUpdater(this, response));
	}
	@Override
	public void onError(int retCode, String retMsg) {
		// Blank messages are skipped. State 2 and setupFooter run on every error.
		if (!StringUtil.isEmptyOrNull(retMsg)) {
			activity.showToastAsync(retMsg);
		}
		activity.showState(2);
		activity.setupFooter();
	}
}
