/*
 * On pull-to-refresh, reloads the first page of the tab that isPeopleTab selects: people through
 * loadPeopleFirstPage, or bounds through loadBoundsFirstPage.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

class ShareRecordRefreshListener implements RefreshListView.OnRefreshListener {
	final MyShareRecordActivity activity;

	ShareRecordRefreshListener(MyShareRecordActivity myShareRecordActivity) {
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onRefresh() {
		// 以下是联网请求，传入调用接口
		if (activity.isPeopleTab) {
			activity.loadPeopleFirstPage();
		}else {
			activity.loadBoundsFirstPage();
		}
	}
}
