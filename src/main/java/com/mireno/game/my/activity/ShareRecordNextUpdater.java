/*
 * Replaces boundsItems with a RecordListHolder reply and stores its count as boundsTotal. Error
 * code 3 shows state 2 and stops there, where the people tab shows state 0. Other codes fill the
 * list and show state 1 only for code 0, then set hasMore and take footer from boundsAdapter.
 */
package com.mireno.game.my.activity;

import app.model4.RecordListHolder;

class ShareRecordNextUpdater implements Runnable {
	final ShareRecordNextCallback owner;
	final RecordListHolder response;

	ShareRecordNextUpdater(ShareRecordNextCallback shareRecordNextCallback, RecordListHolder response) {
		this.owner = shareRecordNextCallback;
		this.response = response;
	}

	@Override
	public void run() {
		owner.activity.boundsItems.clear();
		// ShareRecordLoadMoreUpdater compares boundsTotal with pageSize * boundsPageNumber.
		owner.activity.boundsTotal = response.getCount();
		if (response.getErrorCode() == 3) {
			owner.activity.showState(2);
		}else {
			if (response.getErrorCode() == 0) {
				owner.activity.showState(1);
			}
			// The addAll runs for every code other than 3, nonzero error codes included.
			owner.activity.boundsItems.addAll(response.getItems());
			owner.activity.boundsAdapter.notifyDataSetChanged();
			// Example: boundsTotal 25 with pageSize 10 sets hasMore, and 10 marks no more.
			if (owner.activity.boundsTotal > owner.activity.pageSize) {
				owner.activity.hasMore = true;
			}else {
				owner.activity.boundsAdapter.setLoading(true);
				owner.activity.hasMore = false;
			}
			owner.activity.footer = owner.activity.boundsAdapter.getFooterLoader();
		}
	}
}
