/*
 * Handles the reply to a code request by posting a response to SendCodeResultTask on the main
 * handler. An error toasts the message and resets the page's countdown only for error code 500,
 * leaving it running for any other error.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 发送验证码回调
 */
class SendCodeCallback extends HttpCallback {

    final BusinessDetailsPageActivity activity;

    SendCodeCallback(BusinessDetailsPageActivity act, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = act;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new SendCodeResultTask(this, response));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        if (errorCode == 500) {
            activity.resetCountdown();
        }
        activity.showToastAsync(errorMsg);
    }
}
