package com.mireno.game.games.activity;

import android.view.View;

import loadmore.LoadMoreView;

class NearbyFooterClickListener implements View.OnClickListener {

    final NearbyGameCityActivity activity;

    NearbyFooterClickListener(NearbyGameCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Retries the page that failed: page 1 reloads from the start, a later page is asked again.
        activity.adapter.setFooterState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
        if (activity.pageIndex == 1) {
            activity.loadFirstPage();
        } else {
            activity.loadNextPage();
        }
    }
}
