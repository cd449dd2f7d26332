/*
 * HTTP callback for later pages of exchange records. A success reply is posted to the main handler
 * as an ExChangeRecordMoreTask, which appends the rows.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.StringUtil;

import app.holder.MineExchangeLogHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * @ClassName: ExChangeRecordMoreCallback
 * @Description: 加载下一页兑换记录查询回调函数
 */
class ExChangeRecordMoreCallback extends HttpCallback {

	final ExChangeRecordActivity activity;

	ExChangeRecordMoreCallback(ExChangeRecordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		MineExchangeLogHolder mineExchangeLog = (MineExchangeLogHolder) result;
		showResult(mineExchangeLog);
	}

	public void showResult(MineExchangeLogHolder result) {
		GameApplication.getMainHandler().post(new ExChangeRecordMoreTask(this, result));
	}

	@Override
	public void onError(int errorID, String error) {
		// Unlike the first-page callback, a null or empty message shows no toast and the view
		// state is not changed; only the results view is rebound.
		if (!StringUtil.isEmptyOrNull(error)) {
			activity.showToastAsync(error);
		}
		activity.bindResultsView();
	}

}
