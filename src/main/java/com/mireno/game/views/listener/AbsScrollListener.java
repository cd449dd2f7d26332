package com.mireno.game.views.listener;

import android.widget.AbsListView;

/**
 * A list scroll listener that does nothing; subclasses override only the callback they need.
 */
public class AbsScrollListener implements AbsListView.OnScrollListener {

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
