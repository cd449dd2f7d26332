package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

/**
 * 优惠券弹框的关闭按钮
 */
class CouponCloseListener implements View.OnClickListener {

	private final HomeFragment fragment;
	private final int birthdayCoupon;
	private final Dialog dialog;

	CouponCloseListener(HomeFragment fragment, int birthdayCoupon, Dialog dialog) {
		this.fragment = fragment;
		this.birthdayCoupon = birthdayCoupon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Reopens the gate shared by both dialogs, then closes this one.
		fragment.dialogEnabled = true;
		dialog.dismiss();
	}
}
