/*
 * Handles a card list request by posting the response to the main handler as a MyCardDataRunnable.
 * Unlike MyCardCallback, it does not check the error code first. A request error toasts the
 * message and calls showFooterRetry, leaving the load state as it was.
 */
package com.mireno.game.card.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import cardmodel.UserCardResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class MyCardRetryCallback extends HttpCallback {
    final MyCardActivity activity;

    MyCardRetryCallback(MyCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((UserCardResult) response);
    }

    public void postResult(final UserCardResult response) {
        GameApplication.getMainHandler().post(new MyCardDataRunnable(this, response));
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
        activity.showFooterRetry();
    }
}
