/*
 * Renders a store's gift list in the pager activity on the main thread. The remaining coupon count
 * is applied first. An empty list shows the no-exchange layout; otherwise cartItems is rebuilt
 * with one ExchangeOrderInfo per gift, keyed by list position and carrying the quantity CartDao
 * saved for this user and store. The map goes to updateCart, and the gift adapter is created once
 * and afterwards only notified. On the first run after active is set, the displayed ticket figures
 * decide whether to reload store data or clear the cart.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.dao.CartDao;
import app.exchange.model.GiftList;
import app.ui.dialog.AppUtil;
import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;
import com.mireno.game.exchange.http.bean.StoreGiftInfo;
import com.cyneno.common.StringUtil;
import session.UserSession;

import java.util.List;

class GiftsDisplayTask implements Runnable {

    final StoreGiftsCallback callback;

    final GiftList giftList;

    final List gifts;

    GiftsDisplayTask(StoreGiftsCallback callback, GiftList giftList, List gifts) {
        this.callback = callback;
        this.giftList = giftList;
        this.gifts = gifts;
    }

    @Override
    @SuppressLint("WrongConstant")
	public void run() {
        callback.activity.applyCoupons(giftList.getRemainCoupons());
        // An empty list hides the other state layouts and stops the loading animation, then
        // returns without touching the cart.
        if(gifts.size() == 0) {
            callback.activity.noExchangeLayout.setVisibility(View.VISIBLE);
            callback.activity.noDataLayout.setVisibility(View.GONE);
            callback.activity.loadingLayout.setVisibility(View.GONE);
            callback.activity.noWifiLayout.setVisibility(View.GONE);
            callback.activity.loadingView.setCloseLoadingAnimation();
            return;
        }
        if(gifts.size() != 0) {
            // Because the map is cleared first and each index is unique, the containsKey check
            // below never finds an entry, so every gift gets a fresh item.
            callback.activity.cartItems.clear();
            for(int i = 0; i < gifts.size(); i++) {
                StoreGiftInfo gift = (StoreGiftInfo)gifts.get(i);
                if(!callback.activity.cartItems.containsKey(Integer.valueOf(i))) {
                    int savedCount = 0;
                    // If the lookup fails, the stack trace is printed and the item starts with a
                    // count of 0.
                    try {
                        savedCount = CartDao.getInstance().getGiftCount(UserSession.getInstance().getUserId(), callback.activity.storeId, gift.getGiftId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ExchangeOrderInfo cartItem = new ExchangeOrderInfo();
                    cartItem.setOrderId(gift.getGiftId());
                    // The saved quantity is stored through setOrderStatus and the gift name
                    // through setOrderScore, so code that reads cartItems must use the matching
                    // getters.
                    cartItem.setOrderStatus(savedCount);
                    cartItem.setOrderScoreValue(gift.getScoreReq());
                    cartItem.setOrderScore(gift.getName());
                    // A remaining coupon count of zero or less falls back to the activity's
                    // coupons field; e.g. remain 0 with coupons 12 gives 12, while remain 5 gives
                    // 5.
                    cartItem.setOrderCount(giftList.getRemainCoupons() <= 0 ? callback.activity.coupons : giftList.getRemainCoupons());
                    cartItem.setOrderUrl(gift.getPhotoUrl());
                    cartItem.setOrderType(callback.activity.storeId);
                    callback.activity.cartItems.put(Integer.valueOf(i), cartItem);
                }
            }
            callback.activity.updateCart(callback.activity.cartItems);
            // The adapter is built around the first gifts list it receives; later runs only call
            // notifyDataSetChanged on it.
            if (callback.activity.giftAdapter == null) {
				callback.activity.giftAdapter = callback.activity. new GiftListAdapter(gifts);
				callback.activity.giftListView.setAdapter(callback.activity.giftAdapter);
            } else {
				callback.activity.giftAdapter.notifyDataSetChanged();
            }
			callback.activity.loadingView.setCloseLoadingAnimation();
			callback.activity.emptyViewLayout.setVisibility(View.GONE);
			callback.activity.buycartSuccessLayer.setVisibility(View.VISIBLE);
            // active is reset at once, so the ticket check below runs only on the first display
            // after it was set.
            if(callback.activity.active) {
				callback.activity.active = false;
                if(!StringUtil.isEmptyOrNull(callback.activity.accountTicketText.getText().toString().trim())) {
                    int counts[] = new int[3];
                    // Each text goes through AppUtil.orZero before parseInt; any value that is
                    // still not an integer makes parseInt throw NumberFormatException.
                    counts[0] = Integer.parseInt(AppUtil.orZero(callback.activity.accountTicketText.getText().toString().trim()));
                    counts[1] = Integer.parseInt(AppUtil.orZero(callback.activity.selectedTicketText.getText().toString().trim()));
                    counts[2] = Integer.parseInt(AppUtil.orZero(callback.activity.gwcPointText.getText().toString().trim()));
                    int balance = counts[0];
                    int selectedTickets = counts[1];
                    int cartCount = counts[2];
                    if (balance <= 0) {
                        callback.activity.loadStoreData();
                    }
                    // A selected-ticket count or cart count of zero or less empties the cart; e.g.
                    // texts 5, 0, 3 clear it, while 0, 2, 3 reload store data and keep the cart.
                    if(selectedTickets <= 0 || cartCount <= 0)
                        callback.activity.clearCart();
                }
            }
        }
    }
}
