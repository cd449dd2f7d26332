/*
 * Resets peopleItems from a first-page AmountListHolder and shows the amount and the people count.
 * Error code 3 shows state 0 and stops there. Any other code still fills the list, and state 1 is
 * set only for code 0. The updater then sets hasMore and takes footer from peopleAdapter.
 */
package com.mireno.game.my.activity;

import app.model4.AmountListHolder;

class ShareRecordFirstPageUpdater implements Runnable {
	final ShareRecordFirstPageCallback owner;
	final AmountListHolder response;

	ShareRecordFirstPageUpdater(ShareRecordFirstPageCallback shareRecordFirstPageCallback, AmountListHolder response) {
		this.owner = shareRecordFirstPageCallback;
		this.response = response;
	}

	@Override
	public void run() {
		owner.activity.peopleItems.clear();
		// peopleTotal is later compared with pageSize * pageNumber in ShareRecordPageUpdater.
		owner.activity.peopleTotal = response.getCount();
		if (response.getErrorCode() == 3) {
			owner.activity.showState(0);
		}else {
			if (response.getErrorCode() == 0) {
				owner.activity.showState(1);
			}
			owner.activity.showBoundsAmount(response.getAmount());
			owner.activity.showPeopleCount(owner.activity.peopleTotal + "");
			owner.activity.peopleItems.addAll(response.getItems());
			owner.activity.peopleAdapter.notifyDataSetChanged();
			// Example: a count of 12 with pageSize 10 sets hasMore; a count of 10 calls
			// setLoading(true) and clears hasMore.
			if (response.getCount() > owner.activity.pageSize) {
				owner.activity.hasMore = true;
			}else {
				owner.activity.peopleAdapter.setLoading(true);
				owner.activity.hasMore = false;
			}
			owner.activity.footer = owner.activity.peopleAdapter.getFooterLoader();
		}
	}
}
