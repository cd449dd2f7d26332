/*
 * Receives the list of exchange modes a store offers, for ModeExchangeActivity. A success is cast
 * to ExchangeTypeList and applied by a ModeStoreUpdater posted on the main handler. An error first
 * runs the base HttpCallback handling, then stops the loading animation, shows the pager and
 * no-network layouts, hides the loading layout and shows the message as a toast.
 */
package com.mireno.game.exchange.activity;

import android.content.Context;
import android.view.View;

import app.exchange.model.ExchangeTypeList;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class ModeStoreCallback extends HttpCallback {

    final ModeExchangeActivity activity;

    ModeStoreCallback(ModeExchangeActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleTypes((ExchangeTypeList)response);
    }

    public void handleTypes(ExchangeTypeList types) {
        GameApplication.getMainHandler().post(new ModeStoreUpdater(this, types));
    }

    @Override
	public void onError(int code, String msg) {
        super.onError(code, msg);
        activity.loadingView.setCloseLoadingAnimation();
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToastAsync(msg);
    }
}
