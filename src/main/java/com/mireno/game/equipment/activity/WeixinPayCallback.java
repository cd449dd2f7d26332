/*
 * Callback for the WeChat order request on the order-payment screen. A success is passed to the
 * main handler as a WeixinOrderRunnable. A 404 error goes to the base HttpCallback handling, and
 * any other code shows its message as a toast on the activity.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import netmodel.BaseResponse;
import http.HttpCallback;
import app.recharge.model.PaySignData;

class WeixinPayCallback extends HttpCallback {
    final NoDirectEquipPayActivity activity;

    WeixinPayCallback(NoDirectEquipPayActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast assumes a PaySignData; any other response type throws ClassCastException.
        handleWeixinOrder((PaySignData) response);
    }

    public void handleWeixinOrder(PaySignData result) {
        GameApplication.getMainHandler().post(new WeixinOrderRunnable(this, result));
    }

    @Override
    public void onError(int errorCode, String msg) {
        if (errorCode == 404) {
            super.onError(errorCode, msg);
        } else {
            this.activity.showToastAsync(msg);
        }
    }
}
