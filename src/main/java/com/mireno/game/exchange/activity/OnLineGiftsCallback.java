/*
 * Receives a store's gift list for OnLineExchangeActivity. On success it writes the gifts to the
 * activity's giftList on the calling thread, then posts an ExchangeRefreshTask with the whole
 * response to the main handler. On error it stops the loading animation, shows the pager and
 * no-network layouts, hides the loading layout and shows the message as a toast.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;
import android.view.View;

import app.exchange.model.GiftList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class OnLineGiftsCallback extends HttpCallback {

	final OnLineExchangeActivity activity;

	OnLineGiftsCallback(OnLineExchangeActivity activity, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);

		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		handleGifts((GiftList)response);
	}

	public void handleGifts(GiftList giftList) {
		activity.giftList = giftList.getGifts();
		GameApplication.getMainHandler().post(new ExchangeRefreshTask(this, giftList));
	}

	@Override
	public void onError(int code, String msg) {
		activity.loadingView.setCloseLoadingAnimation();
		activity.pagerLayout.setVisibility(View.VISIBLE);
		activity.noWifiLayout.setVisibility(View.VISIBLE);
		activity.loadingLayout.setVisibility(View.GONE);

		activity.showToastAsync(msg);
	}
}
