/*
 * HTTP callback for loading the coin record list. Success casts the response to FlowRecordListData
 * and posts CoinReturnResultRunnable on the main handler; failure switches the activity to its
 * no-network state.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;

import app.recharge.model.FlowRecordListData;
import http.HttpCallback;
import netmodel.BaseResponse;

class CoinReturnCallback extends HttpCallback {

    final CoinReturnActivity activity;

    CoinReturnCallback(CoinReturnActivity coinReturnActivity, Context context) {
        super(context);
        activity = coinReturnActivity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The cast throws ClassCastException if any other BaseResponse subtype arrives.
        this.postResult((FlowRecordListData) data);
    }

    public void postResult(FlowRecordListData records) {
        GameApplication.getMainHandler().post(
                new CoinReturnResultRunnable(this, records));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(int errcode, String errmsg) {
        // This runs in the callback itself rather than being posted. It shows the no-network
        // layout, hides the loading and no-data layouts, and stops the loading animation.
        activity.showToastAsync(errmsg);
        activity.nowifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.nodataLayout.setVisibility(View.GONE);
        activity.loadingView.setCloseLoadingAnimation();
    }
}
