/*
 * HTTP callback that treats a successful response as CoinsInfo and posts it, in a ResultRunnable,
 * to the GameApplication handler, which decides whether to show the share-coin dialog. On error,
 * the message is shown as a toast on the activity.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;

import com.mireno.game.GameApplication;

import http.HttpCallback;

import models.CoinsInfo;

import netmodel.BaseResponse;

final class ShowResultCallback extends HttpCallback {

    final Activity activity;

    ShowResultCallback(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast requires that the request returns CoinsInfo; any other response type throws
        // ClassCastException here.
        CoinsInfo coinsInfo = (CoinsInfo) response;
        showResult(coinsInfo);
    }

    public void showResult(CoinsInfo result) {
        GameApplication.getMainHandler().post(new ResultRunnable(this, result));
    }

    @Override
    public void onError(int errcode, String message) {
        ToastUtil.showToast(activity, message);
    }
}
