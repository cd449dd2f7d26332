/*
 * Receives the SMS-code request result for ModifyPasswordActivity. Every success response,
 * whatever its error code, goes to SendSmsResultRunnable on the main thread. An error may reset
 * the code button and may show its message.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class SendSmsCallback extends HttpCallback {
    final ModifyPasswordActivity activity;

    SendSmsCallback(ModifyPasswordActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    public void onSuccess(BaseResponse baseResponse) {
        GameApplication.getMainHandler().post(new SendSmsResultRunnable(this, baseResponse));
    }

    public void onError(int errorCode, String errorMsg) {
        // Only error code 500 calls resetCodeButton; any other code, for example 404, leaves the
        // button as it is.
        if (errorCode == 500) {
            activity.resetCodeButton();
        }
        if (!StringUtil.isEmptyOrNull(errorMsg)) {
            activity.showToastAsync(errorMsg);
        }
    }
}
