/*
 * HTTP callback for the withdrawal form's summary request, built with a LoadingHelper. A success
 * reply is cast to SummaryHolder and posted to the main handler as an ExtractRedPacketsInfoTask.
 */
package com.mireno.game.my.activity;

import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import app.model4.SummaryHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * 详情回调
 */
class ExtractRedPacketsInfoCallback extends HttpCallback {

    final ExtractingRedPacketsActivity activity;

    ExtractRedPacketsInfoCallback(ExtractingRedPacketsActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        SummaryHolder info = (SummaryHolder) result;
        showInfo(info);
    }

    public void showInfo(SummaryHolder info) {
        GameApplication.getMainHandler().post(new ExtractRedPacketsInfoTask(this, info));
    }

    @Override
    public void onError(int errorID, String error) {
        // On error, after the toast and stopping the loading animation, only noDataLayout is left
        // visible. The task's non-zero error code path shows noWifiLayout instead.
        activity.showToastAsync(error);
        activity.loadingView.setCloseLoadingAnimation();
        activity.noWifiLayout.setVisibility(View.GONE);
        activity.successLayout.setVisibility(View.GONE);
        activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
