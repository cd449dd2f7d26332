package com.mireno.game.recharge.activity;

import android.content.Context;

import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Answer to the store's recharge-info request. The answer carries only ret_code and ret_msg, so
 * success changes nothing on the page; an error is shown as a toast.
 */
class RechargeInfoCallback extends HttpCallback {

    final RechargeMenuActivity activity;

    RechargeInfoCallback(RechargeMenuActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }
}
