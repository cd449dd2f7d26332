/*
 * On pull-to-refresh, requests the recharge records again through requestRecords, whatever hasMore
 * and pageNumber hold.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

class RechargeRecordRefreshListener implements RefreshListView.OnRefreshListener {
	final RechargeRecordActivity activity;

	RechargeRecordRefreshListener(RechargeRecordActivity rechargeRecordActivity) {
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onRefresh() {
		// 以下是联网请求，传入调用接口
		activity.requestRecords();
	}
}
