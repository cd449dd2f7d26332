package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogSecondConfirmListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int position;
    private final Dialog dialog;

	HomeDialogSecondConfirmListener(HomePageFragment fragment, int position, Dialog dialog) {
		this.fragment = fragment;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Same as the first confirm listener: claim, allow dialogs again, then close.
		fragment.receiveCoupon(2, position);
		fragment.canShowDialog = true;
		dialog.dismiss();
	}
}
