/*
 * HTTP callback for sending a verification code. Success is posted to SendCodeResultRunnable on
 * the main handler; errors are shown as toasts, and code 500 also resets the activity countdown.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;

import http.HttpCallback;
import netmodel.BaseResponse;

class SendCodeCallback extends HttpCallback {

    final ApplyMbershipActivity activity;

    SendCodeCallback(ApplyMbershipActivity applyMbershipActivity,
            Context context, LoadingHelper toastHelper) {
        super(context, toastHelper);
        activity = applyMbershipActivity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // Posting moves the result toasts and any countdown reset onto the main thread.
        GameApplication.getMainHandler().post(
                new SendCodeResultRunnable(this, data));
    }

    @Override
    public void onError(int errcode, String errmsg) {
        // Only 500 resets the countdown, while errmsg is shown for every code.
        if (errcode == 500) {
            activity.resetCountdown();
        }
        activity.showToastAsync(errmsg);
    }
}
