package com.mireno.game.exchange.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class GiftsScrollListener extends AbsScrollListener {

    final ExChangeGiftsPagerActivity activity;

    GiftsScrollListener(ExChangeGiftsPagerActivity exChangeGiftsPagerActivity) {
        activity = exChangeGiftsPagerActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Runs when scrolling stops with the last row visible: loads the next page if more exist,
        // otherwise sets the footer to state 3. pageIndex is advanced before the request.
        if(scrollState == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == activity.refreshListView.getCount() - 1)
            if(activity.hasMore) {
                activity.pageIndex++;
                activity.loadNextPage();
            } else {
                activity.footer.showState(LoadMoreView.STATE_END, 0);
            }
    }
}
