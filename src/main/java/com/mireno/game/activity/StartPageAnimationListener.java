package com.mireno.game.activity;

import android.animation.ValueAnimator;

/**
 * Nested class, which enters the main activity once the animated value
 * reaches zero.
 */
class StartPageAnimationListener implements
		ValueAnimator.AnimatorUpdateListener {

	final StartPageActivity activity;

	StartPageAnimationListener(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// Runs on every animation frame; only a frame whose value is exactly 0f leaves the start
		// page.
		float alpha = (Float) valueAnimator.getAnimatedValue();
		if (alpha == 0f) {
			activity.enterMainActivity();
		}
	}
}
