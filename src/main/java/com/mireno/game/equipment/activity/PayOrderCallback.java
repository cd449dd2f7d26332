/*
 * Callback for the recharge order on the direct-invest screen, carrying the pay type chosen when
 * the request was made. A success with error code 0 is passed to the main handler as a
 * PayOrderRunnable. A success with any other code is dropped without a message. An error shows its
 * message and dismisses the toast.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.RechargeHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class PayOrderCallback extends HttpCallback {
    final DirectInvestEquipActivity activity;
    final int payType;

    PayOrderCallback(DirectInvestEquipActivity directInvestEquipActivity, Context context, LoadingHelper loadingHelper, int payType) {
        super(context, loadingHelper);
        this.activity = directInvestEquipActivity;
        this.payType = payType;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast assumes a RechargeHolder; any other response type throws ClassCastException.
        handlePayOrder((RechargeHolder) response);
    }

    public void handlePayOrder(RechargeHolder holder) {
        if (holder.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new PayOrderRunnable(this, holder));
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        this.activity.showToastAsync(msg);
        this.activity.dismissToast();
    }
}
