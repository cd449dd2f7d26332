/*
 * Applies an unread-status result to the personal center: the message badge hides when status is
 * enabled, and isVisible sets the red-coupon flag later sent to the wallet screen.
 */
package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import app.model4.StatusHolder;

class HomeStatusRunnable implements Runnable {

	final PersonalCenterCouponCallback owner;
	final StatusHolder status;

	HomeStatusRunnable(PersonalCenterCouponCallback owner, StatusHolder status) {
		this.owner = owner;
		this.status = status;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void run() {
		owner.fragment.messageText.setVisibility(status.isEnabled() ? View.GONE : View.VISIBLE);
		owner.fragment.redCouponsFlag = status.isVisible();

	}

}
