/*
 * Confirm handler that claims the coupon with type 2 and the birthday flag, allows further dialogs
 * and closes this one, the same steps as HomeDialogConfirmListener.
 */
package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogSecondConfirmListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int birthdayCoupon;
    private final Dialog dialog;

	HomeDialogSecondConfirmListener(HomePageFragment fragment, int birthdayCoupon, Dialog dialog) {
		this.fragment = fragment;
		this.birthdayCoupon = birthdayCoupon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		fragment.receiveCoupon(2, birthdayCoupon);
		// This is set before dismiss, so the fragment may show another dialog once this one
		// closes.
		fragment.canShowDialog = true;
		dialog.dismiss();
	}
}
