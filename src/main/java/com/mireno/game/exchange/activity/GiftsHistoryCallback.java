/*
 * Receives the first page of exchange history for the gifts activity. A success is cast and handed
 * to a HistoryUpdater posted on the main handler. An error shows a toast, resets the list footer
 * through initFooter and switches the view to status 2.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeHistoryList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class GiftsHistoryCallback extends HttpCallback {

    final ExChangeGiftsPagerActivity activity;

    GiftsHistoryCallback(ExChangeGiftsPagerActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleHistory((ExchangeHistoryList)response);
    }

    public void handleHistory(ExchangeHistoryList history) {
        GameApplication.getMainHandler().post(new HistoryUpdater(this, history));
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToastAsync(msg);
        activity.initFooter();
        activity.viewStatus(2);
    }
}
