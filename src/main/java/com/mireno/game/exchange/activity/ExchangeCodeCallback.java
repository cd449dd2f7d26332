/*
 * Receives the result of an exchange-code request for the pager activity. A success is cast to
 * ExchangeCode and handed to a CodeLaunchTask posted on the main handler, so the screen switch
 * runs on the main thread. An error shows a tip dialog for code 502 and a toast for any other
 * code, then hides the loading indicator.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeCode;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

import java.util.List;

class ExchangeCodeCallback extends HttpCallback {

    final ExChangePagerActivity activity;

    final List gifts;

    ExchangeCodeCallback(ExChangePagerActivity activity, Context context, LoadingHelper loadingHelper, List gifts) {
        super(context, loadingHelper);
        this.activity = activity;
        this.gifts = gifts;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleCode((ExchangeCode)response);
    }

    public void handleCode(ExchangeCode exchangeCode) {
        GameApplication.getMainHandler().post(new CodeLaunchTask(this, exchangeCode));
    }

    @Override
    public void onError(int code, String msg) {
        if (code == 502) {
            activity.showTipDialog(msg);
        } else {
            activity.showToastAsync(msg);
        }
        activity.toastHelper.hideLoading();
    }
}
