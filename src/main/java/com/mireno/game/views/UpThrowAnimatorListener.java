package com.mireno.game.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the throw: the shape falls again while the loading animation is on.
 */
class UpThrowAnimatorListener extends AnimatorListenerAdapter {

	final LoadingView loadingView;

	UpThrowAnimatorListener(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (loadingView.animationEnabled) {
			loadingView.hide();
		}
	}
}
