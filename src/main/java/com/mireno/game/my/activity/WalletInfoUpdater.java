/*
 * Only for error code 0, copies price and allowed from the reply's profile into the activity and
 * shows the red package amount and the coupon count.
 */
package com.mireno.game.my.activity;

import app.model4.ProfileHolder;

class WalletInfoUpdater implements Runnable {
	final WalletInfoCallback owner;
	final ProfileHolder response;

	WalletInfoUpdater(WalletInfoCallback walletInfoCallback, ProfileHolder response) {
		this.owner = walletInfoCallback;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			owner.activity.price = response.getProfile().getPrice();
			owner.activity.allowed = response.getProfile().isAllowed();
			// Values of zero or less are shown as 0.0 and 0. A price of -1 therefore displays as
			// 0.0, while the stored price stays -1.
			if(response.getProfile().getPrice() > 0) {
				owner.activity.showRedPackageAmount(response.getProfile().getPrice());
			}else {
				owner.activity.showRedPackageAmount(0.0);
			}
			if (response.getProfile().getCouponCount() > 0) {
				owner.activity.showCouponCount(response.getProfile().getCouponCount());
			}else {
				owner.activity.showCouponCount(0);
			}
		}
	}
}
