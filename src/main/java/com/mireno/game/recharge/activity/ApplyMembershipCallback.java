/*
 * HTTP callback for the membership SMS request: success is passed to SmsSendResultRunnable on the
 * main handler, and errors become toasts on ApplyMbershipActivity.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import netmodel.BaseResponse;

class ApplyMembershipCallback extends HttpCallback {

    final ApplyMbershipActivity activity;

    ApplyMembershipCallback(ApplyMbershipActivity applyMbershipActivity,
            Context context, LoadingHelper toastHelper) {
        super(context, toastHelper);
        activity = applyMbershipActivity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The response is posted to the main handler, so SmsSendResultRunnable updates the UI on
        // the main thread.
        GameApplication.getMainHandler().post(
                new SmsSendResultRunnable(this, data));
    }

    @Override
    public void onError(int errcode, String errmsg) {
        // Only code 500 also resets the countdown; every error, including 500, shows errmsg as a
        // toast.
        if (errcode == 500) {
            activity.resetCountdown();
        }
        activity.showToastAsync(errmsg);
    }
}
