/*
 * Handles the pay-sign request for the card payment screen. The response is treated as PaySignData
 * and posted to the main handler as a CardPaymentResultPoster, which sets up the payment session.
 * Code 404 falls back to the base error handling, while every other error code is shown as a
 * toast.
 */
package com.mireno.game.card.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.recharge.model.PaySignData;
import http.HttpCallback;
import netmodel.BaseResponse;

class CardPaymentCallback extends HttpCallback {
    final CardPaymentActivity activity;

    CardPaymentCallback(CardPaymentActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((PaySignData) response);
    }

    public void postResult(final PaySignData result) {
        GameApplication.getMainHandler().post(new CardPaymentResultPoster(this, result));
    }

    @Override
    public void onError(int code, String msg) {
        if (code == 404) {
            super.onError(code, msg);
        } else {
            activity.showToast(msg);
        }
    }

}
