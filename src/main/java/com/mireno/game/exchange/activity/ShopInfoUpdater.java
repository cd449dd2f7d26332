/*
 * Applies store details on the main thread, but only when the detail's count is zero. In that case
 * each cart item's order count is set to the store's coupon balance and both adapters are
 * notified, if present. The balance is then shown and copied into the activity's coupons field.
 * Any other count leaves everything unchanged.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;

import app.exchange.model.StoreDetail;
import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;
import com.mireno.game.games.http.bean.NearbyGameInfoBean;

import java.util.Iterator;

class ShopInfoUpdater implements Runnable {

    final ShopInfoCallback callback;

    final StoreDetail detail;

    ShopInfoUpdater(ShopInfoCallback callback, StoreDetail detail) {
        this.callback = callback;
        this.detail = detail;
    }

    @Override
    @SuppressLint("SetTextI18n")
	public void run() {
        if(detail.getCount() == 0) {
            NearbyGameInfoBean store = detail.getStore();
            if(callback.activity.cartItems != null && callback.activity.cartItems.size() != 0) {
                java.util.Map.Entry entry;
                // The for header's update clause sets each entry's count after the body has
                // fetched that entry, so every item gets the same coupon value.
                for(Iterator iterator = callback.activity.cartItems.entrySet().iterator(); iterator.hasNext(); ((ExchangeOrderInfo)entry.getValue()).setOrderCount(store.getCoupons()))
                    entry = (java.util.Map.Entry)iterator.next();

                if (callback.activity.giftAdapter != null) {
					callback.activity.giftAdapter.notifyDataSetChanged();
                }
                if (callback.activity.cartAdapter != null) {
					callback.activity.cartAdapter.notifyDataSetChanged();
                }
            }
			callback.activity.accountTicketText.setText(store.getCoupons() + "");
			callback.activity.coupons = store.getCoupons();
        }
    }
}
