package com.mireno.game.fragment;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class GameCityLoadMoreListener extends AbsScrollListener {

	final GameCityFragment fragment;

	GameCityLoadMoreListener(GameCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Runs only when the last row is visible as scrolling comes to rest. With canLoadMore false
		// it shows the end state instead of loading.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == fragment.listView.getCount() - 1) {
			if (fragment.canLoadMore) {
				fragment.pageNumber = fragment.pageNumber + 1;
				fragment.loadNextPage();
			} else {
				fragment.nearbyView.showState(LoadMoreView.STATE_END, 0);
			}
		}
	}

}
