/*
 * HTTP callback for the share report that requestActivityDetail sends. On success it hands the
 * response to SharePushRunnable through the application's main handler. On error it shows the
 * server's message with the activity's showToastAsync.
 */
package com.mireno.game.base.webactivity;

import android.content.Context;

import com.mireno.game.GameApplication;
import netmodel.BaseResponse;
import http.HttpCallback;

class ShareResultCallback extends HttpCallback {
    final BasicNomalWebActivity activity;

    ShareResultCallback(BasicNomalWebActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        GameApplication.getMainHandler().post(new SharePushRunnable(this, response));
    }

    @Override
    public void onError(int errCode, String errMsg) {
        activity.showToastAsync(errMsg);
    }
}
