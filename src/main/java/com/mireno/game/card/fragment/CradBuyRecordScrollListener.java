package com.mireno.game.card.fragment;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class CradBuyRecordScrollListener extends AbsScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when scrolling has settled and the last visible row is the final one.
        // pageIndex is bumped before the request, so a retry asks for the same page again.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        int pos = view.getLastVisiblePosition();
        int count = fragment.listView.getCount();
        if (pos == count - 1) {
            if (fragment.hasMore) {
                fragment.pageIndex++;
                fragment.loadNextPage();
            } else {
                fragment.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
            }
        }
    }

    final CradBuyRecordFragment fragment;

    CradBuyRecordScrollListener(CradBuyRecordFragment fragment) {
        this.fragment = fragment;
    }
}
