package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import netmodel.BaseResponse;
import http.HttpCallback;
import pay.PayOrderListener;
import app.recharge.model.OrderData;

/**
 * Receives the Alipay order and hands it to the PayOrderListener that was created with it.
 */
class AliPayCallback extends HttpCallback {
    final PaymentPageActivity activity;
    final PayOrderListener payHelper;

    AliPayCallback(PaymentPageActivity activity, Context context, LoadingHelper loadingHelper, PayOrderListener payOrderListener) {
        super(context, loadingHelper);
        this.activity = activity;
        this.payHelper = payOrderListener;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleAliOrder((OrderData) response);
    }

    public void handleAliOrder(OrderData result) {
        // The order handling is posted to the main handler.
        GameApplication.getMainHandler().post(new AliOrderRunnable(this, result));
    }

    @Override
    public void onError(int errorCode, String msg) {
        // A 404 goes to the base HttpCallback handling. Every other error is only toasted.
        if (errorCode == 404) {
            super.onError(errorCode, msg);
        } else {
            this.activity.showToastAsync(msg);
        }
    }
}
