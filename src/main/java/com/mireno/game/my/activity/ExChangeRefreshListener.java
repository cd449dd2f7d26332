/*
 * Pull-to-refresh on the exchange record list calls loadRecords on ExChangeRecordActivity.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

class ExChangeRefreshListener implements RefreshListView.OnRefreshListener {

	final ExChangeRecordActivity activity;

	ExChangeRefreshListener(ExChangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.loadRecords();
	}

}
