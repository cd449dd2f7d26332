/*
 * When scrolling stops with the list's last position visible, loads the next recharge page if
 * hasMore is set, or sets the footer to STATE_END if it is not. pageNumber is raised before
 * loadMoreRecords is called, and RechargeRecordNextUpdater later checks totalCount against that
 * raised value.
 */
package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class RechargeRecordScrollListener extends AbsScrollListener {
	final RechargeRecordActivity activity;

	RechargeRecordScrollListener(RechargeRecordActivity rechargeRecordActivity) {
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			if (activity.hasMore) {
				activity.pageNumber++;
				activity.loadMoreRecords();
			}else {
				activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
	}
}
