/*
 * When scrolling stops on the last row, this asks for the next page of nearby stores while hasMore
 * holds, or otherwise switches the footer to its end state.
 */
package com.mireno.game.games.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class NearbyScrollListener extends AbsScrollListener {

    final NearbyGameCityActivity activity;

    NearbyScrollListener(NearbyGameCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // At the last row: the next page is requested while more exist, else the end shows.
        if (scrollState == SCROLL_STATE_IDLE
                && view.getLastVisiblePosition() == activity.listView.getCount() - 1) {
            if (activity.hasMore) {
                // pageIndex is advanced first so NearbyNextPageCallback's test totalCount >
                // pageSize * pageIndex counts this page: with 20 per page and 45 stores, page 2
                // gives 45 > 40, so more remain. A failed page keeps the new index, and the footer
                // retry asks for it again.
                activity.pageIndex++;
                activity.loadNextPage();
            } else if (activity.adapter != null) {
                activity.adapter.setFooterState(Integer.valueOf(LoadMoreView.STATE_END), 0);
            }
        }
    }
}
