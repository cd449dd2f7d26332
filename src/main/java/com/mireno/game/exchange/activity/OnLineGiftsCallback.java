package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.GiftList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class OnLineGiftsCallback extends HttpCallback {

	final OnLineExchangeActivity activity;

	OnLineGiftsCallback(OnLineExchangeActivity exchangepageractivity, Context context, LoadingHelper loadinghelper) {
		super(context, loadinghelper);

		activity = exchangepageractivity;
	}

	@Override
	public void onSuccess(BaseResponse baseresponse) {
		handleGifts((GiftList)baseresponse);
	}

	public void handleGifts(GiftList giftlist) {
		// giftList is set here, before the posted task runs, not inside it.
		activity.giftList = giftlist.getGifts();
		GameApplication.getMainHandler().post(new ExchangeRefreshTask(this, giftlist));
	}

	@Override
	public void onError(int i, String s) {
		activity.loadingView.setCloseLoadingAnimation();
		activity.pagerLayout.setVisibility(0);
		activity.noWifiLayout.setVisibility(0);
		activity.loadingLayout.setVisibility(8);

		activity.showToastAsync(s);
	}
}
