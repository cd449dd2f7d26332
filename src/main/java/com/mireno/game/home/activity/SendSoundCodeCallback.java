/*
 * Receives the voice-code request result for ModifyPasswordActivity. Like the SMS path, it
 * forwards every success response, whatever its error code, to SendSoundCodeResultRunnable on the
 * main thread.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class SendSoundCodeCallback extends HttpCallback {
    final ModifyPasswordActivity activity;

    SendSoundCodeCallback(ModifyPasswordActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    public void onSuccess(BaseResponse baseResponse) {
        GameApplication.getMainHandler().post(new SendSoundCodeResultRunnable(this, baseResponse));
    }

    public void onError(int errorCode, String errorMsg) {
        // Error code 500 resets the code button; in addition, every error with a non-empty message
        // shows that message as a toast.
        if (errorCode == 500) {
            activity.resetCodeButton();
        }
        if (!StringUtil.isEmptyOrNull(errorMsg)) {
            activity.showToastAsync(errorMsg);
        }
    }
}
