/*
 * Handles the reply to a bind-phone request. A successful response goes to BindPhoneResultTask on
 * the main handler, carrying this callback so the task can reach the page, the submitted number
 * and the dialog; an error only shows the server message as a toast.
 */
package com.mireno.game.games.activity;

import android.app.Dialog;
import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 绑定手机回调
 */
class BindPhoneCallback extends HttpCallback {

    final BusinessDetailsPageActivity activity;
    final String phone;
    final Dialog dialog;

    BindPhoneCallback(BusinessDetailsPageActivity act, Context context, LoadingHelper loadingHelper, String phoneNumber, Dialog dialog) {
        super(context, loadingHelper);
        this.activity = act;
        this.phone = phoneNumber;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new BindPhoneResultTask(this, response));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }
}
