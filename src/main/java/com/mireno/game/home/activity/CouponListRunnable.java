/*
 * Builds the coupon list on the main thread from a CouponListHolder. It always stops the loading
 * animation and refresh spinner, installs a fresh adapter and finally clears requesting. An error
 * result shows only a placeholder, while success shows the coupon items and requests the expired
 * coupons.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.model4.CouponListHolder;
import com.mireno.game.R;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;

class CouponListRunnable implements Runnable {
    final CouponListCallback parent;
    final CouponListHolder result;
    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        //关闭加载动画
        parent.activity.loadingView.setCloseLoadingAnimation();
        parent.activity.swipeRefreshLayout.setRefreshing(false);
        // A new adapter is created on every result, so earlier items are dropped rather than
        // appended to.
        parent.activity.couponAdapter = new RecyclerAdapter();
        // A nonzero error code shows the no-coupons placeholder, passes 1 to showExpiredCount, and
        // returns early without touching the error or content layouts.
        if (result.getErrorCode() != 0) {
            parent.activity.couponAdapter.addItem(new SimpleItem(R.layout.no_coupons_available_item));//无可用兑换券
            parent.activity.recyclerView.setAdapter(parent.activity.couponAdapter);
            parent.activity.showExpiredCount(1);
            parent.activity.requesting = false;
            return;
        }
        parent.activity.simpleNetErrorLayout.setVisibility(View.GONE);
        parent.activity.coordinatorLayout.setVisibility(View.VISIBLE);
        parent.activity.showExpiredCount(result.getLimitCount());
        // With a selected count of 0, the placeholder is added before the coupon items, so it sits
        // first in the list above any items that follow.
        if(result.getSelectedCount()==0){
            parent.activity.couponAdapter.addItem(new SimpleItem(R.layout.no_coupons_available_item));//无可用兑换券
        }
        parent.activity.recyclerView.setAdapter(parent.activity.couponAdapter);
        parent.activity.couponAdapter.addItems(result.getCouponItems());
        // The coupons are seen now: mark them read.
        parent.activity.requestExpiredCoupons(1);
        // Cleared last on both paths, so a new request can start only once this result is fully
        // applied.
        parent.activity.requesting = false;
    }
    CouponListRunnable(CouponListCallback callback, CouponListHolder listHolder) {
        parent = callback;
        result = listHolder;
    }
}
