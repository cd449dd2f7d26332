/*
 * Applies a loaded card list to CardDetailsActivity on the main thread, then ends the loading
 * state.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;

import cardmodel.ShopCardResult;

import java.util.List;

class CardDetailsListRunnable implements Runnable {
    final CardDetailsCallback listener;
    final ShopCardResult response;

    CardDetailsListRunnable(CardDetailsCallback callback, ShopCardResult result) {
        this.listener = callback;
        this.response = result;
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void run() {
        List items = response.getCardItems();
        // A null or empty list leaves the adapter's current data in place, but the animation still
        // stops and firstLoad is still reset.
        if (listener.activity.adapter != null && items != null && items.size() > 0) {
            listener.activity.adapter.setData(items);
        }
        if (listener.activity.loadingAnimation != null) {
            listener.activity.loadingAnimation.stop();
        }
        listener.activity.firstLoad = true;
    }
}
