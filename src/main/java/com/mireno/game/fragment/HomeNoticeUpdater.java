/*
 * Main-thread step posted by HomeNoticeCallback on success; it asks the fragment to refresh its
 * coupons.
 */
package com.mireno.game.fragment;

class HomeNoticeUpdater implements Runnable {

	private final HomeNoticeCallback callback;

	HomeNoticeUpdater(HomeNoticeCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {

		callback.fragment.refreshCoupons();
	}
}
