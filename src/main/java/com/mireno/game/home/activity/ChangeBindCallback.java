/*
 * Receives the outcome of the change-bind request. A success is posted to the main handler as a
 * ChangeBindResultRunnable, which checks the response's error code and updates the screen. A
 * transport-level error only shows the message through showToastAsync.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ChangeBindCallback extends HttpCallback{
    final ModifyBindMobileActivity activity;

    @Override
    public void onSuccess(BaseResponse response) {
        // The response is passed on unread, so an error code carried inside a successful response
        // is judged by the runnable, not here.
        GameApplication.getMainHandler().post(new ChangeBindResultRunnable(this, response));
    }

    @Override
    public void onError(int code, String message) {
        activity.showToastAsync(message);
    }

    ChangeBindCallback(ModifyBindMobileActivity modifyBindMobileActivity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        activity = modifyBindMobileActivity;
    }
}
