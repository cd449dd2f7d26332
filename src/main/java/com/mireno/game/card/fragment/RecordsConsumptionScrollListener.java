/*
 * Starts paging of the consumption list when scrolling stops with the final row visible.
 */
package com.mireno.game.card.fragment;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class RecordsConsumptionScrollListener extends AbsScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int pos = view.getLastVisiblePosition();
        int count = fragment.listView.getCount();
        // Both conditions must hold: scrolling has stopped, and the last visible position is the
        // list's final one.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && pos == count - 1) {
            if (fragment.hasMore) {
                // Raised before the request so that loadNextPage names the new page; a later retry
                // reuses this value.
                fragment.pageIndex++;
                fragment.loadNextPage();
            } else {
                // With no more pages, the footer shows its end state instead of sending a request.
                fragment.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
            }
        }
    }

    final RecordsConsumptionFragment fragment;

    RecordsConsumptionScrollListener(RecordsConsumptionFragment fragment) {
        this.fragment = fragment;
    }
}
