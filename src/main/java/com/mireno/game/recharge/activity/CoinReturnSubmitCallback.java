/*
 * HTTP callback for submitting a coin return. Success is posted to CoinReturnSubmitResultRunnable
 * on the main handler; errors fall through to HttpCallback's own onError.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import netmodel.BaseResponse;

class CoinReturnSubmitCallback extends HttpCallback {

    final CoinReturnActivity activity;

    CoinReturnSubmitCallback(CoinReturnActivity coinReturnActivity,
            Context context, LoadingHelper toastHelper) {
        super(context, toastHelper);
        activity = coinReturnActivity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // Posting keeps the list reload and toasts that follow on the main thread.
        GameApplication.getMainHandler().post(
                new CoinReturnSubmitResultRunnable(this, data));
    }

}
