/*
 * Shows the activity's delete icon while the watched view has focus, and sets it to GONE otherwise
 * so it takes no layout space when hidden.
 */
package com.mireno.game.my.activity;

import android.view.View;

class NickNameFocusListener implements View.OnFocusChangeListener {
	final NickNameActivity activity;

	NickNameFocusListener(NickNameActivity nickNameActivity) {
		this.activity = nickNameActivity;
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
