/*
 * Loads the next exchange record page when scrolling stops with the last row of recordList
 * visible.
 */
package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class ExChangeScrollListener extends AbsScrollListener {

	final ExChangeRecordActivity activity;

	ExChangeScrollListener(ExChangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == activity.recordList.getCount() - 1) {
			if (this.activity.hasMoreData) {
				// pageNumber is raised before loadNextPage. When hasMoreData is false, the footer
				// shows the end state instead.
				this.activity.pageNumber++;
				this.activity.loadNextPage();
			}else{
				this.activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
	}
	
}
