/*
 * Starts loading the next page when the list stops scrolling with its last row visible.
 */
package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class CashRegisterScrollListener extends AbsScrollListener {

	final CashRegisterActivity activity;

	CashRegisterScrollListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Both conditions must hold. A scroll still in motion, or one that stops above the end,
		// does nothing.
		if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == activity.listView.getCount() - 1) {
			if (this.activity.hasMore) {
				// pageIndex is raised before loadNextPage, so the page-size check in
				// CashRegisterMoreTask sees the new page number.
				this.activity.pageIndex++;
				this.activity.loadNextPage();
			}else{
				this.activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
	}
	
}
