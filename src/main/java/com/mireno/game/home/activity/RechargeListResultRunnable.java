/*
 * On the main thread, replaces the activity's package list with the result's display combos and
 * picks the screen state. An empty list shows the pager with the no-data layout. A non-empty list
 * calls refreshList and hides the pager.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.recharge.model.RechargeData;

class RechargeListResultRunnable implements Runnable {
    final RechargeListCallback owner;
    final RechargeData result;

    RechargeListResultRunnable(RechargeListCallback owner, RechargeData result) {
        this.owner = owner;
        this.result = result;
    }

    @SuppressLint("WrongConstant")
    public void run() {
        // The list is cleared and refilled in place, not replaced, so the same list object stays
        // in use.
        owner.activity.packageList.clear();
        owner.activity.packageList.addAll(result.getDisplayCombos());
        // Zero combos, for example an empty getDisplayCombos() result, take this branch and show
        // the no-data layout.
        if (owner.activity.packageList == null || owner.activity.packageList.size() <= 0) {
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.pagerLayout.setVisibility(View.VISIBLE);
            owner.activity.noDataLayout.setVisibility(View.VISIBLE);
        } else if (owner.activity.packageList == null || owner.activity.packageList.size() <= 0) {
            owner.activity.loadingLayout.setVisibility(View.GONE);
            owner.activity.pagerLayout.setVisibility(View.VISIBLE);
            owner.activity.noDataLayout.setVisibility(View.VISIBLE);
        } else {
            owner.activity.refreshList();
            owner.activity.pagerLayout.setVisibility(View.GONE);
        }
        // The loading animation is closed on every path, whether or not any packages arrived.
        owner.activity.loadingView.setCloseLoadingAnimation();
    }
}
