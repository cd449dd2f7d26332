package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.StoreDetail;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Loads store detail and applies it on the main thread through ShopInfoUpdater. Failures go to
 * HttpCallback's own onError.
 */
class ShopInfoCallback extends HttpCallback {

    final ExChangePagerActivity activity;

    ShopInfoCallback(ExChangePagerActivity exchangepageractivity, Context context, LoadingHelper loadinghelper) {
        super(context, loadinghelper);
        activity = exchangepageractivity;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleDetail((StoreDetail)baseresponse);
    }

    public void handleDetail(StoreDetail storedetail) {
        GameApplication.getMainHandler().post(new ShopInfoUpdater(this, storedetail));
    }
}
