/*
 * Click listener that finishes the bar code activity. It is attached only once BarCodeHandler has
 * received its delayed message.
 */
package com.mireno.game.base;

import android.view.View;

class BarCodeCloseListener implements View.OnClickListener {

	final BarCodeDisplayActivity activity;

	BarCodeCloseListener(BarCodeDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
