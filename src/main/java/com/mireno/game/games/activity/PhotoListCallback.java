/*
 * Receives a PeriodMoneyData reply, casts it and posts PhotoListResultTask on the main handler,
 * which shows the pool dialog when the error code is 0; a failure only shows the server message as
 * a toast.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import app.model3.PeriodMoneyData;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 信息回调类
 */
class PhotoListCallback extends HttpCallback {

    final BusinessDetailsPageActivity activity;

    PhotoListCallback(BusinessDetailsPageActivity act, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = act;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleJackpotResult((PeriodMoneyData) response);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }

    /**
     * Hands the typed reply to the main thread, where the dialog can be built.
     */
    public void handleJackpotResult(PeriodMoneyData response) {
        GameApplication.getMainHandler().post(new PhotoListResultTask(this, response));
    }

}
