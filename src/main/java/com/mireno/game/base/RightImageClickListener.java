/*
 * Forwards a click on the action bar's right image to the bar's rightImageClickListener, and
 * ignores the click while that field is null.
 */
package com.mireno.game.base;

import android.view.View;

class RightImageClickListener implements View.OnClickListener {

	final BasicActionBar actionBar;

	RightImageClickListener(BasicActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		if (actionBar.rightImageClickListener != null) {
			actionBar.rightImageClickListener.onClick(v);
		}
	}
}
