/*
 * Receives the change-password HTTP result for ModifyPasswordActivity. A success response goes to
 * the main handler as a ChangePasswordResultRunnable, which decides by its error code. An error
 * only shows its message.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import app.model4.ConfigHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;
import http.HttpCallback;
import netmodel.BaseResponse;

class ChangePasswordCallback extends HttpCallback {
    final ModifyPasswordActivity activity;

    ChangePasswordCallback(ModifyPasswordActivity activity, Context context, LoadingHelper helper) {
        super(context, helper);
        this.activity = activity;
    }

    public void onSuccess(BaseResponse baseResponse) {
        // The response must be a ConfigHolder; any other BaseResponse subtype makes this cast
        // throw ClassCastException.
        handleResult((ConfigHolder) baseResponse);
    }

    public void handleResult(final ConfigHolder holder) {
        // Posting to the application's main handler runs the token, toast and finish steps on the
        // main thread.
        GameApplication.getMainHandler().post(new ChangePasswordResultRunnable(this, holder));
    }

    public void onError(int errorCode, String errorMsg) {
        // A null or empty message is dropped, so such an error gives no visible feedback.
        if (!StringUtil.isEmptyOrNull(errorMsg)) {
            activity.showToastAsync(errorMsg);
        }
    }
}
