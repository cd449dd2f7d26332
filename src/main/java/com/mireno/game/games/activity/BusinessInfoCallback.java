/*
 * Receives the store details reply, casts it to StoreDetailData and posts BusinessInfoResultTask
 * to the main handler to apply it. On failure it toasts the message and sets the page's load state
 * to 2, the same value the task uses for a non-zero error code.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import app.model3.StoreDetailData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 商铺信息回调
 */
class BusinessInfoCallback extends HttpCallback {

    final BusinessDetailsPageActivity activity;

    BusinessInfoCallback(BusinessDetailsPageActivity act, Context context) {
        super(context);
        this.activity = act;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleBusinessResult((StoreDetailData) response);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        activity.updateLoadState(2);
    }

    public void handleBusinessResult(StoreDetailData response) {
        GameApplication.getMainHandler().post(new BusinessInfoResultTask(this, response));
    }
}
