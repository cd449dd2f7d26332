/*
 * Forwards a click on the action bar's right text to the bar's rightTextClickListener, and ignores
 * the click while that field is null.
 */
package com.mireno.game.base;

import android.view.View;

class RightTextClickListener implements View.OnClickListener {

	final BasicActionBar actionBar;

	RightTextClickListener(BasicActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		if (actionBar.rightTextClickListener != null) {
			actionBar.rightTextClickListener.onClick(v);
		}
	}
}
