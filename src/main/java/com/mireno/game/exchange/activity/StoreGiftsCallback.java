package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import app.exchange.model.GiftList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

import java.util.List;

class StoreGiftsCallback extends HttpCallback {

    final ExChangePagerActivity activity;

    StoreGiftsCallback(ExChangePagerActivity exchangepageractivity, Context context, LoadingHelper loadinghelper) {
        super(context, loadinghelper);
        activity = exchangepageractivity;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleGifts((GiftList)baseresponse);
    }

    /**
     * The gift list is read here, but views change only on the main thread in GiftsDisplayTask.
     */
    public void handleGifts(GiftList giftlist) {
        List list = giftlist.getGifts();
        GameApplication.getMainHandler().post(new GiftsDisplayTask(this, giftlist, list));
    }

    @Override
    @SuppressLint("WrongConstant")
	public void onError(int i, String s) {
        activity.showToastAsync(s);
        activity.noWifiLayout.setVisibility(0);
        activity.loadingLayout.setVisibility(8);
        activity.noExchangeLayout.setVisibility(8);
        activity.loadingView.setCloseLoadingAnimation();
    }
}
