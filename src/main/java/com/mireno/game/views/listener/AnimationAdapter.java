package com.mireno.game.views.listener;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing; subclasses override only the callbacks they need.
 */
public class AnimationAdapter implements Animation.AnimationListener {

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
