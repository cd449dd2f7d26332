/*
 * Chooses which home page dialog shows the received items. A count of 1 opens the big gift dialog,
 * any other count opens the coupon dialog, and null or empty items show nothing.
 */
package com.mireno.game.fragment;

import app.model4.ItemListHolder;

class HomeBannerUpdater implements Runnable {

	private final HomeBannerCallback callback;
	private final ItemListHolder result;

	HomeBannerUpdater(HomeBannerCallback callback, ItemListHolder result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		//更新数据到UI
		if (result.getItems() == null || result.getItems().size() == 0) {
		} else {
				if (result.getCount() == 1) {
					callback.fragment.showBigGiftDialog(result.getItems(), result.getCount());
				} else {
					callback.fragment.showCouponDialog(result.getItems(), result.getCount());
				}
		}
	}
}
