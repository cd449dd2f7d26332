/*
 * Runnable that updates the exchange screen once online gifts have loaded. It shows the ticket
 * balance from the answer, stops the loading animation and hides the loading and no-network views.
 * It then shows either the empty views or the gift list. The emptiness test and the adapter both
 * read the activity's own giftList field, not the GiftList passed in.
 */
package com.mireno.game.exchange.activity;

import android.view.View;

import app.exchange.model.GiftList;

/**
 * Shows the store's online gifts and the ticket balance. Runs on the main thread.
 */
class ExchangeRefreshTask implements Runnable {
    /**
     * Owner of the activity whose views and giftList field are changed; reached through
     * callback.activity.
     */
    final OnLineGiftsCallback callback;
    /**
     * Answer from the request; only its remaining coupon count is read here.
     */
    final GiftList giftList;

    ExchangeRefreshTask(OnLineGiftsCallback callback, GiftList giftList) {
        this.callback = callback;
        this.giftList = giftList;
    }

    @Override
    public void run() {
        callback.activity.showCoupons(giftList.getRemainCoupons());
        callback.activity.loadingView.setCloseLoadingAnimation();
        callback.activity.loadingLayout.setVisibility(View.GONE);
        callback.activity.noWifiLayout.setVisibility(View.GONE);
        // No gifts: only the no-data view stays visible.
        if (callback.activity.giftList == null || callback.activity.giftList.size() == 0) {
            callback.activity.pagerLayout.setVisibility(View.VISIBLE);
            callback.activity.noDataLayout.setVisibility(View.VISIBLE);
            return;
        }
        callback.activity.pagerLayout.setVisibility(View.GONE);
        // Each run builds a new adapter over the activity's current giftList, replacing whatever
        // adapter the list had.
        callback.activity.listView.setAdapter(callback.activity.new OnLineGiftAdapter(
                callback.activity.giftList, callback.activity.listView));
    }
}
