package com.mireno.game.activity;

import android.view.View;

/**
 * Nested class, which will display the guide view after logo.
 */
class StartPageRevealTask implements Runnable {

	final StartPageActivity activity;

	StartPageRevealTask(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.logoLayout.setVisibility(View.GONE);
		activity.guideLayout.setVisibility(View.VISIBLE);
	}
}
