/*
 * On pull-to-refresh, waits 3000 ms on the main handler and then lets DelayedRefreshRunnable end
 * the refresh and rebuild the adapter. No network call is made here.
 */
package com.mireno.game.home.activity;

import com.mireno.game.GameApplication;
import com.mireno.game.views.RefreshRecyclerView;

class CouponPageRefreshListener implements RefreshRecyclerView.OnRefreshRecyclerViewListener {
    final CouponPageActivity activity;

    @Override
    public void onRefresh() {
        GameApplication.getMainHandler().postDelayed(new DelayedRefreshRunnable(this), 3000L);
    }

    CouponPageRefreshListener(CouponPageActivity couponPageActivity) {
        activity = couponPageActivity;
    }
}
