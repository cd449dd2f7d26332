/*
 * Handles the reply to a refresh request for CardDetailsActivity. A zero error code posts a
 * CardDetailsListUpdater to the main thread, and a failure switches the screen to its no-network
 * layout.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;

import cardmodel.ShopCardResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class CardDetailsRefreshCallback extends HttpCallback {
    final CardDetailsActivity activity;

    CardDetailsRefreshCallback(CardDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        onDataLoaded((ShopCardResult) result);
    }

    public void onDataLoaded(ShopCardResult result) {
        if (result.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CardDetailsListUpdater(this, result));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        // Clearing requesting lets CardDetailsHandler start a new load on its next message 0. The
        // loading layout is then hidden and the no-network layout shown in its place.
        activity.requesting = false;
        activity.loadingView.setCloseLoadingAnimation();
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
}
