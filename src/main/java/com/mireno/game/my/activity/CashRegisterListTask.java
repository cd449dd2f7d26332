/*
 * Rebuilds CashRegisterActivity's list from a first-page reply on the main thread. It empties the
 * shared items list and records the total. It then shows either the empty state or the items in a
 * new PagedAdapter, whose footer loader is kept for the scroll and retry listeners.
 */
package com.mireno.game.my.activity;

import app.model4.EntryListHolder;

class CashRegisterListTask implements Runnable {

	final CashRegisterListCallback owner;
	final EntryListHolder response;

	CashRegisterListTask(CashRegisterListCallback owner, EntryListHolder response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		this.owner.activity.items.clear();
		if (this.owner.activity.pagedAdapter != null) {
			this.owner.activity.pagedAdapter.notifyDataSetChanged();
		}
		this.owner.activity.totalCount = this.response.getCount();
		// A zero total or error code 3 shows the empty state even if items came back.
		if (this.owner.activity.totalCount == 0 || this.response.getErrorCode() == 3) {
			this.owner.activity.showState(0);
		} else if (this.response.getItems() != null && this.response.getItems().size() != 0) {
			this.owner.activity.showState(1);
			this.owner.activity.items.addAll(this.response.getItems());
			this.owner.activity.pagedAdapter = this.owner.activity.new PagedAdapter(this.owner.activity.items,this.owner.activity.listView);
			this.owner.activity.listView.setAdapter(this.owner.activity.pagedAdapter);
			
			// With pageSize 10, a total of 25 keeps hasMore true. A total of 8 marks the adapter
			// complete through setLoading(true) and clears hasMore.
			if (this.owner.activity.totalCount > this.owner.activity.pageSize) {
			   this.owner.activity.hasMore = true;
			} else {
			   this.owner.activity.pagedAdapter.setLoading(true);
			   this.owner.activity.hasMore = false;
			}
			this.owner.activity.footer = this.owner.activity.pagedAdapter.getFooterLoader();
		} else {
			this.owner.activity.showState(0);
		}
	}

}
