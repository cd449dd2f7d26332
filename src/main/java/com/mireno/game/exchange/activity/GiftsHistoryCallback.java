package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeHistoryList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Handles the first history page; results are applied on the main thread by HistoryUpdater.
 */
class GiftsHistoryCallback extends HttpCallback {

    final ExChangeGiftsPagerActivity activity;

    GiftsHistoryCallback(ExChangeGiftsPagerActivity exchangegiftspageractivity, Context context, LoadingHelper loadinghelper) {
        super(context, loadinghelper);
        activity = exchangegiftspageractivity;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleHistory((ExchangeHistoryList)baseresponse);
    }

    public void handleHistory(ExchangeHistoryList exchangehistorylist) {
        GameApplication.getMainHandler().post(new HistoryUpdater(this, exchangehistorylist));
    }

    @Override
    public void onError(int i, String s) {
        activity.showToastAsync(s);
        activity.initHeader();
        activity.viewStatus(2);
    }
}
