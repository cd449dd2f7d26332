/*
 * Handles the reply to a card list load for CardDetailsActivity. A result with error code 0 goes
 * to the main thread as a CardDetailsListRunnable. A failure shows the message, stops the loading
 * animation and appends a retry row to the list.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import com.mireno.game.GameApplication;
import com.mireno.game.R;

import cardmodel.ShopCardResult;
import http.HttpCallback;
import netmodel.BaseResponse;

class CardDetailsCallback extends HttpCallback {
    final CardDetailsActivity activity;

    CardDetailsCallback(CardDetailsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        onDataLoaded((ShopCardResult) result);
    }

    public void onDataLoaded(ShopCardResult result) {
        // Only error code 0 leads to a list update, and the post moves that update onto the main
        // thread.
        if (result.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new CardDetailsListRunnable(this, result));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        if (activity.loadingAnimation != null)
            activity.loadingAnimation.stop();
        // Setting firstLoad back to true lets CardDetailsLoadMoreListener call loadMore again. The
        // retry row keeps this callback so that its click can reach the activity.
        activity.firstLoad = true;
        activity.adapter.addItem(new CardDetailsRetryItem(this, R.layout.item_load_error_layout));
    }
}
