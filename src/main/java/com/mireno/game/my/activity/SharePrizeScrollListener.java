package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

/**
 * 滚动加载更多
 */
class SharePrizeScrollListener extends AbsScrollListener {
	final SharePrizeActivity activity;

	SharePrizeScrollListener(SharePrizeActivity sharePrizeActivity) {
		this.activity = sharePrizeActivity;
	}

	/**
	 * At the last position, firstLoad decides paging: true advances pageNumber and loads more,
	 * false sets the footer to state 3.
	 */
	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// 滚动到最后一条时，加载更多
		if (arg1 == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& arg0.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			// 以下是联网请求，传入调用接口
			if (activity.firstLoad) {
				activity.pageNumber++;
				activity.loadMorePrizes();
			} else {
				activity.adapter.showState(Integer.valueOf(3), 0);
			}
		}
	}
}
