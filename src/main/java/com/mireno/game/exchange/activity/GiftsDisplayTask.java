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

    GiftsDisplayTask(StoreGiftsCallback storegiftscallback, GiftList giftlist, List list) {
        callback = storegiftscallback;
        giftList = giftlist;
        gifts = list;
    }

    @Override
    @SuppressLint("WrongConstant")
	public void run() {
        // Coupons are updated before the empty check, so an empty list still refreshes the
        // balance.
        callback.activity.applyCoupons(giftList.getRemainCoupons());
        // No gifts: only the no-exchange view stays visible, and nothing else runs.
        if(gifts.size() == 0) {
            callback.activity.noExchangeLayout.setVisibility(0);
            callback.activity.noDataLayout.setVisibility(8);
            callback.activity.loadingLayout.setVisibility(8);
            callback.activity.noWifiLayout.setVisibility(8);
            callback.activity.loadingView.setCloseLoadingAnimation();
            return;
        }
        if(gifts.size() != 0) {
            // The cart is rebuilt on each load, keyed by list position 0..n-1.
            callback.activity.cartItems.clear();
            for(int i = 0; i < gifts.size(); i++) {
                StoreGiftInfo storegiftinfo = (StoreGiftInfo)gifts.get(i);
                if(!callback.activity.cartItems.containsKey(Integer.valueOf(i))) {
                    int j = 0;
                    try {
                        // This is the saved count for this user, store and gift; any exception
                        // leaves the count at 0.
                        j = CartDao.getInstance().getGiftCount(UserSession.getInstance().getUserId(), callback.activity.storeId, storegiftinfo.getGiftId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ExchangeOrderInfo exchangeorderinfo = new ExchangeOrderInfo();
                    exchangeorderinfo.setOrderId(storegiftinfo.getGiftId());
                    // orderStatus carries the saved cart count, and orderScore carries the gift
                    // name.
                    exchangeorderinfo.setOrderStatus(j);
                    exchangeorderinfo.setOrderScoreValue(storegiftinfo.getScoreReq());
                    exchangeorderinfo.setOrderScore(storegiftinfo.getName());
                    // A balance of zero or less falls back to the activity's last known coupons,
                    // so remain 0 with coupons 12 gives 12.
                    exchangeorderinfo.setOrderCount(giftList.getRemainCoupons() <= 0 ? callback.activity.coupons : giftList.getRemainCoupons());
                    exchangeorderinfo.setOrderUrl(storegiftinfo.getPhotoUrl());
                    exchangeorderinfo.setOrderType(callback.activity.storeId);
                    callback.activity.cartItems.put(Integer.valueOf(i), exchangeorderinfo);
                }
            }
            callback.activity.updateCart(callback.activity.cartItems);
            // The adapter is created once per activity; later loads only notify it.
            if (callback.activity.giftAdapter == null) {
				callback.activity.giftAdapter = callback.activity. new GiftListAdapter(gifts);
				callback.activity.giftListView.setAdapter(callback.activity.giftAdapter);
            } else {
				callback.activity.giftAdapter.notifyDataSetChanged();
            }
			callback.activity.loadingView.setCloseLoadingAnimation();
			callback.activity.emptyViewLayout.setVisibility(8);
			callback.activity.buycartSuccessLayer.setVisibility(View.VISIBLE);
            // Clearing the active flag makes this check run only once per setting.
            if(callback.activity.active) {
				callback.activity.active = false;
                if(!StringUtil.isEmptyOrNull(callback.activity.accountTicketText.getText().toString().trim())) {
                    int ai[] = new int[3];
                    ai[0] = Integer.parseInt(AppUtil.orZero(callback.activity.accountTicketText.getText().toString().trim()));
                    ai[1] = Integer.parseInt(AppUtil.orZero(callback.activity.selectedTicketText.getText().toString().trim()));
                    ai[2] = Integer.parseInt(AppUtil.orZero(callback.activity.gwcPointText.getText().toString().trim()));
                    int i = ai[0];
                    int j = ai[1];
                    int k = ai[2];
                    // A balance of zero or less reloads store data; a zero or negative
                    // selected-ticket or point value clears the cart.
                    if (i <= 0) {
                        callback.activity.loadStoreData();
                    }
                    if(j <= 0 || k <= 0)
                        callback.activity.clearCart();
                }
            }
        }
    }
}
