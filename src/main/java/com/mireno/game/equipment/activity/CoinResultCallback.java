/*
 * Handles the server's reply to a coin submission and moves the work onto the main thread. Success
 * posts a ResultApplier with the response, and failure posts an ErrorNotifier with the message.
 * The coin count given at construction rides along so the applier can pass it back to the
 * activity.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.recharge.model.FlowData;
import com.cyneno.common.LoadingHelper;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * Handles a coin submission. The coin count is handed back unchanged to onCoinCommitted.
 */
class CoinResultCallback extends HttpCallback {

    final NoDirectEquipCoinActivity activity;
    final int coinCount;

    CoinResultCallback(NoDirectEquipCoinActivity activity, Context context, LoadingHelper loadingHelper, int coinCount) {
        super(context, loadingHelper);
        this.activity = activity;
        this.coinCount = coinCount;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast throws ClassCastException if the reply is not a FlowData.
        handleResult((FlowData) response);
    }

    public void handleResult(final FlowData flowData) {
        GameApplication.getMainHandler().post(new ResultApplier(this, flowData));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        GameApplication.getMainHandler().post(new ErrorNotifier(this, errorMsg));
    }
}
