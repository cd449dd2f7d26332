/*
 * Receives store details for the pager activity and posts a ShopInfoUpdater on the main handler to
 * apply them; errors go to the inherited HttpCallback handling.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.StoreDetail;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ShopInfoCallback extends HttpCallback {

    final ExChangePagerActivity activity;

    ShopInfoCallback(ExChangePagerActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleDetail((StoreDetail)response);
    }

    public void handleDetail(StoreDetail detail) {
        GameApplication.getMainHandler().post(new ShopInfoUpdater(this, detail));
    }
}
