/*
 * Handles the card meal request for the recharge screen. A response whose error code is 0 is
 * posted to the main handler as a CardRechargeUpdater, which fills the meal list; a non-zero code
 * posts nothing. A request error shows the message, brings back the pager and no-network layouts,
 * hides the loading layout and stops its animation.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;

import cardmodel.CardMealResult;
import netmodel.BaseResponse;
import http.HttpCallback;

class CardRechargeCallback extends HttpCallback {
    final CardRechargeActivity activity;

    CardRechargeCallback(CardRechargeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        postResult((CardMealResult) response);
    }

    public void postResult(final CardMealResult result) {
        if (result.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CardRechargeUpdater(this, result));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(int code, String msg) {
        activity.showToast(msg);
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingView.setCloseLoadingAnimation();
    }

}
