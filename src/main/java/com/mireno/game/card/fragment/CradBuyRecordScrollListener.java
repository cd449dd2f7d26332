package com.mireno.game.card.fragment;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

class CradBuyRecordScrollListener extends AbsScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when scrolling has settled and the last visible row is the final one.
        // pageIndex is bumped before the request, so a retry asks for the same page again.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            return;
        }
        int pos = view.getLastVisiblePosition();
        int c = fragment.listView.getCount();
        if (pos == c - 1) {
            if (fragment.hasMore) {
                fragment.pageIndex++;
                fragment.loadNextPage();
            } else {
                fragment.footer.showState(Integer.valueOf(3), 0);
            }
        }
    }

    final CradBuyRecordFragment fragment;

    CradBuyRecordScrollListener(CradBuyRecordFragment otherFragment) {
        fragment = otherFragment;
    }
}
