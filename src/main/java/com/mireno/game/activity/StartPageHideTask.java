package com.mireno.game.activity;

/**
 * Nested class, which will enter the main activity.
 */
class StartPageHideTask implements Runnable {

	final StartPageActivity activity;

	StartPageHideTask(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Leaving the start page is done entirely by the activity's enterMainActivity().
		if (!activity.isFinishing()) {
			activity.enterMainActivity();
		}
	}
}
