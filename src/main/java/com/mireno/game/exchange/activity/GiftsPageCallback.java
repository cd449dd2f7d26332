package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeHistoryList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Handles pages after the first; success appends via GiftsAppendTask on the main thread.
 */
class GiftsPageCallback extends HttpCallback {

    final ExChangeGiftsPagerActivity activity;

    GiftsPageCallback(ExChangeGiftsPagerActivity exchangegiftspageractivity, Context context, LoadingHelper loadinghelper) {
        super(context, loadinghelper);
        activity = exchangegiftspageractivity;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleHistory((ExchangeHistoryList)baseresponse);
    }

    public void handleHistory(ExchangeHistoryList exchangehistorylist) {
        GameApplication.getMainHandler().post(new GiftsAppendTask(this, exchangehistorylist));
    }

    @Override
    public void onError(int i, String s) {
        activity.showToastAsync(s);
        activity.initHeader();
    }
}
