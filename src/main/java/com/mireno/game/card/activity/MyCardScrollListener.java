package com.mireno.game.card.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class MyCardScrollListener extends AbsScrollListener {

    final MyCardActivity activity;

    MyCardScrollListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        // Fires when scrolling stops with the last item visible. pageIndex is advanced before
        // loadNextPage, so the following page is requested.
        if (state == SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == (activity.refreshListView.getCount() - 1)) {
            if (activity.hasMore) {
                activity.pageIndex++;
                activity.loadNextPage();
            } else {
                // With no more pages, only the footer state changes.
                activity.footer.showState(LoadMoreView.STATE_END, 0);
            }
        }
    }
}
