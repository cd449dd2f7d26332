/*
 * Pull-to-refresh on the cash register list reloads the first page through loadFirstPage.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

class CashRegisterRefreshListener implements RefreshListView.OnRefreshListener {

	final CashRegisterActivity activity;

	CashRegisterRefreshListener(CashRegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		this.activity.loadFirstPage();
	}

}
