/*
 * Runs after the refresh delay: it ends the refresh indicator first, then rebuilds the coupon
 * page's adapter through setupAdapter.
 */
package com.mireno.game.home.activity;

class DelayedRefreshRunnable implements Runnable {
    final CouponPageRefreshListener parent;

    @Override
    public void run() {
        parent.activity.refreshRecyclerView.onRefreshComplete();
        parent.activity.setupAdapter();
    }

    DelayedRefreshRunnable(CouponPageRefreshListener refreshListener) {
        parent = refreshListener;
    }
}
