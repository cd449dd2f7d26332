/*
 * Receives the order-creation response for a recharge in MoneyExchangeMachineActivity. It keeps
 * the chosen payType (1 or 2) so that PayOrderResultRunnable can launch the matching payment on
 * the main thread.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import app.model4.RechargeHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class PayOrderCallback extends HttpCallback {
    final MoneyExchangeMachineActivity activity;
    final int payType;

    PayOrderCallback(MoneyExchangeMachineActivity activity, Context context, LoadingHelper helper, int payType) {
        super(context, helper);
        this.activity = activity;
        this.payType = payType;
    }

    public void onSuccess(BaseResponse baseResponse) {
        // The cast requires a RechargeHolder response; any other type throws ClassCastException.
        handleResult((RechargeHolder) baseResponse);
    }

    public void handleResult(final RechargeHolder result) {
        // Only error code 0 continues to payment; any other code posts nothing from here.
        if (result.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new PayOrderResultRunnable(this, result));
        }
    }

    public void onError(int errorCode, String errorMsg) {
        // The error toast is requested before the loading toast is dismissed.
        activity.showToastAsync(errorMsg);
        activity.dismissToast();
    }
}
