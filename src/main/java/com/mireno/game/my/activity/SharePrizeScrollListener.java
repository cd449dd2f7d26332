package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

/**
 * 滚动加载更多
 */
class SharePrizeScrollListener extends AbsScrollListener {
	final SharePrizeActivity activity;

	SharePrizeScrollListener(SharePrizeActivity sharePrizeActivity) {
		this.activity = sharePrizeActivity;
	}

	/**
	 * At the last position, hasMore decides paging: true advances pageNumber and loads more,
	 * false sets the footer to state 3.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动到最后一条时，加载更多
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			// 以下是联网请求，传入调用接口
			if (activity.hasMore) {
				activity.pageNumber++;
				activity.loadMorePrizes();
			} else {
				activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
	}
}
