package com.mireno.game.my.activity;

import android.view.View;

class RedPacketNameFocusListener implements View.OnFocusChangeListener {

	final ExtractingRedPacketsActivity activity;

	RedPacketNameFocusListener(ExtractingRedPacketsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The clear icon of the name field shows only while that field has focus.
		if (hasFocus) {
			activity.deleteNameIcon.setVisibility(View.VISIBLE);
		} else {
			activity.deleteNameIcon.setVisibility(View.GONE);
		}
	}
}
