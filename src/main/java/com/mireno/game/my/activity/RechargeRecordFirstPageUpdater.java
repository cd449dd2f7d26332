/*
 * Rebuilds the recharge list from a first-page ChargeLogHolder. It empties records and refreshes
 * any old adapter, stores getPage() as totalCount for the next-page check, then picks a view
 * state: 0 when nothing is shown, or 1 with a fresh RechargeRecordAdapter. hasMore is true only
 * when getPage() exceeds pageSize.
 */
package com.mireno.game.my.activity;

import app.holder.ChargeLogHolder;

class RechargeRecordFirstPageUpdater implements Runnable {
	final RechargeRecordFirstPageCallback owner;
	final ChargeLogHolder response;

	RechargeRecordFirstPageUpdater(RechargeRecordFirstPageCallback rechargeRecordFirstPageCallback, ChargeLogHolder response) {
		this.owner = rechargeRecordFirstPageCallback;
		this.response = response;
	}

	@Override
	public void run() {
		// Clearing and notifying the old adapter first keeps it from showing stale rows when this
		// reply ends in state 0.
		owner.activity.records.clear();
		if (owner.activity.listAdapter != null) {
			owner.activity.listAdapter.notifyDataSetChanged();
		}
		// 第一页数据
		owner.activity.totalCount = response.getPage();

		// A page value of 0 or error code 3 shows state 0 at once and leaves records empty.
		if (response.getPage() == 0 || response.getErrorCode() == 3) {
			owner.activity.showState(0);
		}else {
			if (response.getChargeLogs() == null || response.getChargeLogs().size() == 0) {
			}else {
				owner.activity.records.addAll(response.getChargeLogs());
			}
			// With no records, state 0 is shown and no new adapter is built.
			if (owner.activity.records == null || owner.activity.records.size() == 0) {
				owner.activity.showState(0);
			}else {
				owner.activity.showState(1);
				// A new adapter is built on every non-empty first page, and footer is the
				// adapter's footer.
				owner.activity.listAdapter = owner.activity.new RechargeRecordAdapter(owner.activity.records, owner.activity.listView);
				owner.activity.listView.setAdapter(owner.activity.listAdapter);

				// Example: a page value of 25 with pageSize 10 sets hasMore; a value of 10 or less
				// calls setLoading(true) and clears hasMore.
				if (response.getPage() > owner.activity.pageSize) {
					owner.activity.hasMore = true;
				}else {
					owner.activity.listAdapter.setLoading(true);
					owner.activity.hasMore = false;
				}
				owner.activity.footer = owner.activity.listAdapter.getFooterLoader();
			}
		}
	}
}
