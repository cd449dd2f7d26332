/*
 * Receives each later page of exchange history for the gifts activity. A success posts a
 * GiftsAppendTask on the main handler to append the page. An error shows a toast and resets the
 * footer but, unlike the first-page callback, does not change the view status.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeHistoryList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class GiftsPageCallback extends HttpCallback {

    final ExChangeGiftsPagerActivity activity;

    GiftsPageCallback(ExChangeGiftsPagerActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleHistory((ExchangeHistoryList)response);
    }

    public void handleHistory(ExchangeHistoryList history) {
        GameApplication.getMainHandler().post(new GiftsAppendTask(this, history));
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToastAsync(msg);
        activity.initFooter();
    }
}
