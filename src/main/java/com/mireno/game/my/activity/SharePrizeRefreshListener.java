package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

/**
 * 下拉刷新监听
 */
class SharePrizeRefreshListener implements RefreshListView.OnRefreshListener {
	final SharePrizeActivity activity;

	SharePrizeRefreshListener(SharePrizeActivity sharePrizeActivity) {
		this.activity = sharePrizeActivity;
	}

	/**
	 * requestPrizes runs on every pull, whatever hasMore or pageNumber hold.
	 */
	@Override
	public void onRefresh() {
		// 以下是联网请求，传入调用接口
		activity.requestPrizes();
	}
}
