package com.mireno.game.exchange.activity;

import android.content.Context;

import app.exchange.model.ExchangeTypeList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ModeStoreCallback extends HttpCallback {

    final ModeExchangeActivity activity;

    ModeStoreCallback(ModeExchangeActivity modeexchangeactivity, Context context, LoadingHelper loadinghelper) {
        super(context, loadinghelper);
        activity = modeexchangeactivity;
    }

    @Override
    public void onSuccess(BaseResponse baseresponse) {
        handleTypes((ExchangeTypeList)baseresponse);
    }

    public void handleTypes(ExchangeTypeList exchangetypelist) {
        GameApplication.getMainHandler().post(new ModeStoreUpdater(this, exchangetypelist));
    }

    @Override
	public void onError(int i, String s) {
        // Base error handling runs first, then loading stops and the no-network view is shown with
        // the message.
        super.onError(i, s);
        activity.loadingView.setCloseLoadingAnimation();
        activity.pagerLayout.setVisibility(0);
        activity.noWifiLayout.setVisibility(0);
        activity.loadingLayout.setVisibility(8);
        activity.showToastAsync(s);
    }
}
