/*
 * Handles the SMS request. Success posts a SendSmsResultRunnable2 to the main handler. An error
 * toasts the message and also resets the code button for code 500.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SendSmsCallback2 extends HttpCallback {
    final ModifyBindMobileActivity activity;

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new SendSmsResultRunnable2(this, response));
    }

    @Override
    public void onError(int code, String message) {
        // Only code 500 resets the button. Any other code just shows the toast.
        if (code == 500)
            activity.resetCodeButton();
        activity.showToastAsync(message);
    }

    SendSmsCallback2(ModifyBindMobileActivity modifyBindMobileActivity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        activity = modifyBindMobileActivity;
    }
}
