package com.mireno.game.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of the fall: the shape lands, changes, and is thrown up again while the loading animation
 * is on.
 */
class LoadingAnimatorListener extends AnimatorListenerAdapter {

	final LoadingView loadingView;

	LoadingAnimatorListener(LoadingView loadingView) {
		this.loadingView = loadingView;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (loadingView.animationEnabled) {
			loadingView.shapeLoadingView.changeShape();
			loadingView.show();
		}
	}
}
