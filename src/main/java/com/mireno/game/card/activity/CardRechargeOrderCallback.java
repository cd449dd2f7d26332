/*
 * Handles creation of a recharge due bill. When the response's error code is 0, a
 * CardPaymentLauncher is posted to the main handler to open the payment screen with the bill's
 * data. Every request error, 404 included, is shown as a toast without calling the base handling.
 */
package com.mireno.game.card.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import cardmodel.DueBillResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class CardRechargeOrderCallback extends HttpCallback {

    final CardRechargeActivity activity;

    CardRechargeOrderCallback(CardRechargeActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((DueBillResult) response);
    }

    public void postResult(final DueBillResult result) {
        if (result.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CardPaymentLauncher(this, result));
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
    }

}
