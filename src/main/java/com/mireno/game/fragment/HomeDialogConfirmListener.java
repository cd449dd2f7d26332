package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogConfirmListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int birthdayCoupon;
    private final Dialog dialog;

	HomeDialogConfirmListener(HomePageFragment fragment, int birthdayCoupon, Dialog dialog) {
		this.fragment = fragment;
		this.birthdayCoupon = birthdayCoupon;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Claims with type 2 and the birthday flag. Allows dialogs again, then closes this
		// one.
		fragment.receiveCoupon(2, birthdayCoupon);
		fragment.canShowDialog = true;
		dialog.dismiss();
	}
}
