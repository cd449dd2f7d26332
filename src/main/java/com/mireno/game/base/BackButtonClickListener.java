package com.mireno.game.base;

import android.app.Activity;
import android.view.View;

class BackButtonClickListener implements View.OnClickListener {

	final BasicActionBar actionBar;

	BackButtonClickListener(BasicActionBar actionBar) {
		this.actionBar = actionBar;
	}

	@Override
	public void onClick(View v) {
		// A listener set by the screen takes the click; otherwise the bar closes its activity.
		if (actionBar.backClickListener != null) {
			actionBar.backClickListener.onClick(v);
		} else if (actionBar.getContext() instanceof Activity) {
			BasicActionBar.finishActivitySafely((Activity) actionBar.getContext());
		}
	}
}
