/*
 * Receives a store's gift list for the pager activity. On success it takes the gift list and posts
 * a GiftsDisplayTask carrying both the response and that list to the main handler. On error it
 * shows the message as a toast, shows the no-network layout, hides the loading and no-exchange
 * layouts and stops the loading animation.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.exchange.model.GiftList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

import java.util.List;

class StoreGiftsCallback extends HttpCallback {

    final ExChangePagerActivity activity;

    StoreGiftsCallback(ExChangePagerActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleGifts((GiftList)response);
    }

    public void handleGifts(GiftList giftList) {
        List gifts = giftList.getGifts();
        GameApplication.getMainHandler().post(new GiftsDisplayTask(this, giftList, gifts));
    }

    @Override
    @SuppressLint("WrongConstant")
	public void onError(int code, String msg) {
        activity.showToastAsync(msg);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noExchangeLayout.setVisibility(View.GONE);
        activity.loadingView.setCloseLoadingAnimation();
    }
}
