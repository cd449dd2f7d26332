/*
 * Whenever the scroll state changes and the last visible row is the list's final row, the
 * load-more footer is switched to its end state, so the footer only reaches that state at the
 * bottom of the list.
 */
package com.mireno.game.games.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

/**
 * 滚动加载更多监听器
 */
class ScrollLoadListener extends AbsScrollListener {

    final PriorPeriodPankingListActivity activity;

    ScrollLoadListener(PriorPeriodPankingListActivity act) {
        this.activity = act;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view.getLastVisiblePosition() == activity.pankingListView.getCount() - 1) {
            activity.pageLoader.showState(LoadMoreView.STATE_END, 0);
        }
    }

}
