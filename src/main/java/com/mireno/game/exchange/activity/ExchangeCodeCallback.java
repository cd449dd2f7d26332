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

    /**
     * gifts is the selection passed on to the code page on success.
     */
    ExchangeCodeCallback(ExChangePagerActivity exchangepageractivity, Context context, LoadingHelper loadinghelper, List list) {
        super(context, loadinghelper);
        activity = exchangepageractivity;
        gifts = list;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleCode((ExchangeCode)baseresponse);
    }

    public void handleCode(ExchangeCode exchangecode) {
        GameApplication.getMainHandler().post(new CodeLaunchTask(this, exchangecode));
    }

    @Override
    public void onError(int i, String s) {
        // Code 502 shows a dialog instead of a toast; loading is hidden in both cases.
        if (i == 502) {
            activity.showTipDialog(s);
        } else {
            activity.showToastAsync(s);
        }
        activity.toastHelper.hideLoading();
    }
}
