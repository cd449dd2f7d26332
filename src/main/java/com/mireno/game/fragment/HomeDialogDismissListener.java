/*
 * Dismiss handler that still claims the coupon with type 2 and the birthday flag, then closes the
 * dialog. Unlike the confirm listeners, it leaves canShowDialog unchanged.
 */
package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogDismissListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int birthdayCoupon;
    private final Dialog dialog;

	HomeDialogDismissListener(HomePageFragment fragment, int birthdayCoupon, Dialog dialog) {
		this.fragment = fragment;
		this.birthdayCoupon = birthdayCoupon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.receiveCoupon(2, birthdayCoupon);
		dialog.dismiss();
	}
}
