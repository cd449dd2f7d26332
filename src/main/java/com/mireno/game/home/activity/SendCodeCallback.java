/*
 * Handles the send-code request. Success posts a SendCodeResultRunnable to the main handler. An
 * error toasts the message and also resets the code button for code 500.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SendCodeCallback extends HttpCallback {
    final ModifyBindMobileActivity activity;

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new SendCodeResultRunnable(this, response));
    }

    @Override
    public void onError(int code, String message) {
        // Only code 500 resets the button. Other error codes leave it in whatever state the caller
        // set.
        if (code == 500)
            activity.resetCodeButton();
        activity.showToastAsync(message);
    }

    SendCodeCallback(ModifyBindMobileActivity modifyBindMobileActivity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        activity = modifyBindMobileActivity;
    }
}
