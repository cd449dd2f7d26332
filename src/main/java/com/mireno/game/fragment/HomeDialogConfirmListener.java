package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogConfirmListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int position;
    private final Dialog dialog;

	HomeDialogConfirmListener(HomePageFragment fragment, int position, Dialog dialog) {
		this.fragment = fragment;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Claims the item at this position with type 2. Allows dialogs again, then closes this
		// one.
		fragment.receiveCoupon(2, position);
		fragment.canShowDialog = true;
		dialog.dismiss();
	}
}
