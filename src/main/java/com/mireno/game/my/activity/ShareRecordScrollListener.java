/*
 * Pages the share record list when it reaches its end. The people tab raises pageNumber and calls
 * loadPeopleMore; the bounds tab raises boundsPageNumber and calls loadBoundsMore. Each does this
 * only while hasMore is set, and otherwise sets the footer to STATE_END.
 */
package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class ShareRecordScrollListener extends AbsScrollListener {
	final MyShareRecordActivity activity;

	ShareRecordScrollListener(MyShareRecordActivity myShareRecordActivity) {
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only when the list's last position is visible as scrolling becomes idle.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			// Both tabs share one hasMore and one footer, which each tab's updaters overwrite,
			// while each tab has its own page counter.
			if (activity.isPeopleTab) {
				if (activity.hasMore) {
					activity.pageNumber++;
					activity.loadPeopleMore();
				}else {
					activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
				}
			}else {
				if (activity.hasMore) {
					activity.boundsPageNumber++;
					activity.loadBoundsMore();
				}else {
					activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
				}
			}
		}
	}
}
