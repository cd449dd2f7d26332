/*
 * Callback for the first page of nearby stores. It empties the activity's list, records the total,
 * and then either shows the no-data state or fills the list and builds a fresh footer-wrapped
 * adapter. It also sets hasMore, which NearbyScrollListener reads to decide whether to ask for the
 * next page.
 */
package com.mireno.game.games.activity;

import android.content.Context;

import app.model3.StoreListData;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import loadmore.LoadMoreView;
import netmodel.BaseResponse;
import wrapper.FooterWrapperAdapter;

/**
 * First page of nearby stores: replaces the list and rebuilds the adapter.
 */
class NearbyFirstPageCallback extends HttpCallback {

    final NearbyGameCityActivity activity;

    NearbyFirstPageCallback(NearbyGameCityActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        StoreListData data = (StoreListData) result;
        // Cleared and notified before the emptiness check, so an empty answer leaves an empty list
        // rather than stale stores.
        activity.games.clear();
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        // totalCount holds the total store count; the next-page callback compares it with
        // pageSize * pageIndex.
        activity.totalCount = data.getTotalCount();
        if (data.getTotalCount() == 0 || data.getStores() == null || data.getStores().size() == 0) {
            activity.showState(0);
            return;
        }
        activity.games.addAll(data.getStores());
        activity.showState(1);
        // A new adapter pair is built on every first-page load, so a refresh also resets the
        // footer state.
        activity.cityAdapter = activity.new GameCityAdapter(activity.games, activity.listView);
        activity.adapter = new FooterWrapperAdapter(activity.cityAdapter);
        activity.listView.setAdapter(activity.adapter);
        // Example: with pageSize 20 and a total of 45, hasMore is true; with a total of 20 it is
        // false and the footer shows the end at once.
        activity.hasMore = data.getTotalCount() > activity.pageSize;
        if (!activity.hasMore) {
            activity.adapter.setFooterState(Integer.valueOf(LoadMoreView.STATE_END), 0);
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        // State 2 shows the no-network view after the toast.
        activity.showState(2);
    }
}
