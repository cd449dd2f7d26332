/*
 * Handles the user's card list request. A response with error code 0 is posted to the main handler
 * as a MyCardUpdater, which rebuilds the list; a non-zero code posts nothing. On a request error
 * the message is toasted, the screen switches to load state 2, and showFooterRetry is called.
 */
package com.mireno.game.card.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import cardmodel.UserCardResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class MyCardCallback extends HttpCallback {

    final MyCardActivity activity;

    MyCardCallback(MyCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((UserCardResult) response);
    }

    public void postResult(final UserCardResult response) {
        if (response.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new MyCardUpdater(this, response));
        }
    }

    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
        activity.showLoadState(2);
        activity.showFooterRetry();
    }
}
