/*
 * Loads the recharge package list for MoneyExchangeMachineActivity. A non-null result is rendered
 * on the main thread by RechargeListResultRunnable. An error stops the loading animation, shows
 * the pager with the no-network layout, and shows the message as a toast.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.recharge.model.RechargeData;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class RechargeListCallback extends HttpCallback {
    final MoneyExchangeMachineActivity activity;

    RechargeListCallback(MoneyExchangeMachineActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    public void onSuccess(BaseResponse baseResponse) {
        // The cast requires a RechargeData response; any other type throws ClassCastException.
        handleResult((RechargeData) baseResponse);
    }

    public void handleResult(final RechargeData result) {
        // A null result posts nothing, so the loading views keep their current state.
        if (result != null) {
            GameApplication.getMainHandler().post(new RechargeListResultRunnable(this, result));
        }
    }

    @SuppressLint("WrongConstant")
    public void onError(int errorCode, String errorMsg) {
        activity.loadingView.setCloseLoadingAnimation();
        // The loading and no-data layouts are hidden so that only the no-network layout shows
        // inside the pager.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.showToastAsync(errorMsg);
    }
}
