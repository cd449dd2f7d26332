/*
 * Claims the coupon with type 2 and the birthday flag, then closes the dialog. Like
 * HomeDialogDismissListener, it leaves the fragment's canShowDialog flag at its current value.
 */
package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogSecondDismissListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int birthdayCoupon;
    private final Dialog dialog;

	HomeDialogSecondDismissListener(HomePageFragment fragment, int birthdayCoupon, Dialog dialog) {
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
