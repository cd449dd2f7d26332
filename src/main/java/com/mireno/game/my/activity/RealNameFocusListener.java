/*
 * Shows the activity's delete icon while the watched view has focus, and sets it to GONE otherwise
 * so it takes no layout space when hidden.
 */
package com.mireno.game.my.activity;

import android.view.View;

class RealNameFocusListener implements View.OnFocusChangeListener {
	final RealNameActivity activity;

	RealNameFocusListener(RealNameActivity realNameActivity) {
		this.activity = realNameActivity;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.deleteIcon.setVisibility(View.VISIBLE);
		} else {
			activity.deleteIcon.setVisibility(View.GONE);
		}
	}
}
