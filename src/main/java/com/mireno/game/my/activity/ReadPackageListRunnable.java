/*
 * Fills MyReadPackageActivity's list from an EntryListHolder reply that MyReadPackageListCallback
 * hands over.
 */
package com.mireno.game.my.activity;

import android.view.View;

import app.model4.EntryListHolder;

class ReadPackageListRunnable implements Runnable {
	final EntryListHolder response;
	final MyReadPackageListCallback owner;

	ReadPackageListRunnable(MyReadPackageListCallback myReadPackageListCallback, EntryListHolder response) {
		this.owner = myReadPackageListCallback;
		this.response = response;
	}

	@Override
	public void run() {
		// The clear runs before the error-code check, so a reply with a nonzero code leaves items
		// empty and changes no view visibility.
		owner.activity.items.clear();
		if (response.getErrorCode() == 0) {
			// A null or empty item list shows noDataLayout, hides the list and returns before
			// moreButton or the adapter are touched.
			if (response.getItems() == null || response.getItems().size() == 0) {
				owner.activity.noDataLayout.setVisibility(View.VISIBLE);
				owner.activity.cashRegisterList.setVisibility(View.GONE);
				return;
			}

			owner.activity.items.addAll(response.getItems());

			owner.activity.moreButton.setVisibility(View.VISIBLE);

			owner.activity.noDataLayout.setVisibility(View.GONE);
			owner.activity.cashRegisterList.setVisibility(View.VISIBLE);

			// The adapter is built once and shares the activity's items list, so later replies
			// only refill items and call notifyDataSetChanged.
			if (owner.activity.adapter == null) {
				owner.activity.adapter = owner.activity.new RedPackageAdapter(owner.activity.items,
						owner.activity.cashRegisterList);
				owner.activity.cashRegisterList.setAdapter(owner.activity.adapter);
			} else {
				owner.activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
