/*
 * Handles the pay-order request for the card payment screen. A successful response is treated as
 * OrderData and posted to the main handler as a CardPayOrderPoster, which checks the error code
 * and starts payment. Errors with code 404 go to the base HttpCallback handling; any other code
 * only shows the server message as a toast.
 */
package com.mireno.game.card.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.recharge.model.OrderData;
import pay.PayOrderListener;
import http.HttpCallback;
import netmodel.BaseResponse;

class CardPayOrderCallback extends HttpCallback {
    final PayOrderListener payListener;
    final CardPaymentActivity activity;

    CardPayOrderCallback(CardPaymentActivity activity, Context context, LoadingHelper helper, PayOrderListener payListener) {
        super(context, helper);
        this.activity = activity;
        this.payListener = payListener;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast requires the request to produce an OrderData.
        postResult((OrderData) response);
    }

    public void postResult(final OrderData result) {
        GameApplication.getMainHandler().post(new CardPayOrderPoster(this, result));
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
