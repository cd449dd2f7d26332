package com.mireno.game.recharge.activity;

import android.content.Context;

import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Result of submitting the chosen packages: success tells it and closes the page, a refusal is
 * shown in the message dialog.
 */
class SubmitRechargeCallback extends HttpCallback {

    final RechargeMenuActivity activity;

    SubmitRechargeCallback(RechargeMenuActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        activity.showToastAsync(response.getErrMsg());
        activity.finish();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showMessageDialog(errorMsg);
    }
}
