/*
 * Fills the recharge menu's package lists from the response and then calls renderPackageGrid. On
 * failure it swaps the content for the no-network layout and toasts the message. Display combos go
 * into noMemberItems, noMemberGridItems and allItems. VIP combos go into memberGridItems and
 * allItems, so allItems holds the display combos first and then the VIP ones.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;
import android.view.View;

import java.util.List;

import app.recharge.model.RechargeData;
import com.cyneno.common.LoadingHelper;
import com.mireno.game.recharge.http.bean.RechargeCombo;
import com.mireno.game.recharge.http.bean.RechargePackageBean;

import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * The store's coin packages: the shown ones fill the non-member grid, the VIP ones the member
 * grid, and both take part in the price comparison.
 */
class PackagesCallback extends HttpCallback {

    final RechargeMenuActivity activity;

    PackagesCallback(RechargeMenuActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        RechargeData data = (RechargeData) response;
        activity.address = data.getAddress();
        // All four lists are cleared before filling, so a repeated request replaces the packages
        // instead of appending duplicates.
        activity.allItems.clear();
        activity.noMemberItems.clear();
        activity.noMemberGridItems.clear();
        activity.memberGridItems.clear();
        List shown = data.getDisplayCombos();
        for (int i = 0; i < shown.size(); i++) {
            RechargePackageBean item = toPackage((RechargeCombo) shown.get(i));
            activity.noMemberItems.add(item);
            activity.noMemberGridItems.add(item);
            activity.allItems.add(item);
        }
        List vip = data.getVipCombos();
        for (int i = 0; i < vip.size(); i++) {
            RechargePackageBean item = toPackage((RechargeCombo) vip.get(i));
            activity.memberGridItems.add(item);
            activity.allItems.add(item);
        }
        // The grids are rendered only after both loops have run, so every list is complete when
        // rendering starts.
        activity.renderPackageGrid();
    }

    /**
     * Copies only the id, coins and price. The label, ratio and sortFlag keep their defaults
     * (null, null, 0).
     */
    private static RechargePackageBean toPackage(RechargeCombo combo) {
        RechargePackageBean item = new RechargePackageBean();
        item.setId(combo.getComboId());
        // The long coin count is cast to int, which keeps only the low 32 bits, so a count above
        // 2147483647 does not come through as the same number.
        item.setCoinCount((int) combo.getRechargeCoins());
        item.setPrice(combo.getRechargeMoney());
        return item;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Stops the loading animation, hides the content and loading views, shows the pager and
        // no-wifi layouts, and then toasts the server's message.
        activity.loadingView.setCloseLoadingAnimation();
        activity.contentLayout.setVisibility(View.GONE);
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToastAsync(errorMsg);
    }
}
