package com.mireno.game.games.activity;

import android.content.Context;

import java.util.List;

import app.model3.StoreListData;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * A later page of nearby stores: appends it. A failure shows the retry footer.
 */
class NearbyNextPageCallback extends HttpCallback {

    final NearbyGameCityActivity activity;

    NearbyNextPageCallback(NearbyGameCityActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse result) {
        List stores = ((StoreListData) result).getStores();
        if (stores == null || stores.size() == 0) {
            return;
        }
        // Only a full page allows another load, and only while the total is not yet reached.
        activity.hasMore = stores.size() == activity.pageSize
                && activity.totalCount > activity.pageSize * activity.pageIndex;
        activity.games.addAll(stores);
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
        activity.setupErrorView();
    }
}
