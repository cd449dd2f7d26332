package com.mireno.game.fragment;

import android.app.Dialog;
import android.view.View;

class HomeDialogDismissListener implements View.OnClickListener {

	private final HomePageFragment fragment;
    private final int position;
    private final Dialog dialog;

	HomeDialogDismissListener(HomePageFragment fragment, int position, Dialog dialog) {
		this.fragment = fragment;
		this.position = position;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Claims like the confirm button but leaves canShowDialog unchanged.
		fragment.receiveCoupon(2, position);
		dialog.dismiss();
	}
}
