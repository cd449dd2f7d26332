/*
 * Receives the reply to a signature change for SignatureActivity. Success casts to
 * UserDetailHolder and posts a SignatureSaveTask to the main handler. Failure toasts the server
 * message with no empty check.
 */
package com.mireno.game.my.activity;

import android.content.Context;

import app.holder.UserDetailHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SignatureSaveCallback extends HttpCallback {

    final SignatureActivity activity;
    /**
     * The signature that was sent, stored by the task after a successful reply.
     */
    final String text;

    SignatureSaveCallback(SignatureActivity activity, Context ctx, LoadingHelper helper, String text) {
        super(ctx, helper);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((UserDetailHolder) response);
    }

    public void postResult(UserDetailHolder response) {
        GameApplication.getMainHandler().post(new SignatureSaveTask(this, response));
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        this.activity.showToastAsync(errorMessage);
    }
}
