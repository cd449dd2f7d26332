/*
 * HTTP callback for the withdrawal submit request. Every success reply, whatever its error code,
 * is posted to the main handler as an ExtractRedPacketsSubmitTask, which checks the code.
 * Transport errors only show a toast.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import netmodel.BaseResponse;
import http.HttpCallback;

/**
 * 提交回调
 */
class ExtractRedPacketsSubmitCallback extends HttpCallback {

    final ExtractingRedPacketsActivity activity;

    ExtractRedPacketsSubmitCallback(ExtractingRedPacketsActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        GameApplication.getMainHandler().post(new ExtractRedPacketsSubmitTask(this, result));
    }

    @Override
    public void onError(int errorID, String error) {
        activity.showToastAsync(error);
    }
}
