/*
 * Gives the start page's guide button press feedback by calling setAlpha from the touch events it
 * receives.
 */
package com.mireno.game.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Nested class, which dims the guide button while it is pressed.
 */
class StartPageTouchListener implements View.OnTouchListener {

	final StartPageActivity activity;

	StartPageTouchListener(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Down, move and cancel all set 60. Up sets 255 and then falls through to default, which
		// only breaks.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_CANCEL:
			activity.guideButton.setAlpha(60);
			break;
		case MotionEvent.ACTION_UP:
			activity.guideButton.setAlpha(255);
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the button's own touch and click
		// handling still runs.
		return false;
	}
}
