package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

class RechargeRecordScrollListener extends AbsScrollListener {
	final RechargeRecordActivity activity;

	RechargeRecordScrollListener(RechargeRecordActivity rechargeRecordActivity) {
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		if (arg1 == SCROLL_STATE_IDLE && arg0.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			// At the last position, hasMore advances pageNumber and loads. Otherwise the footer
			// from the first page gets state 3.
			if (activity.hasMore) {
				activity.pageNumber++;
				activity.loadMoreRecords();
			}else {
				activity.rechargeAdapter.showState(Integer.valueOf(3), 0);
			}
		}
	}
}
