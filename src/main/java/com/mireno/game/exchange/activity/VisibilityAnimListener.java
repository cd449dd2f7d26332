/*
 * Animation listener that makes its view visible when the animation starts and sets it to GONE
 * when the animation ends, so the view takes up layout space only while the animation plays.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.mireno.game.views.listener.AnimationAdapter;

class VisibilityAnimListener extends AnimationAdapter {

    final ExChangePagerActivity activity;

    final View view;

    VisibilityAnimListener(ExChangePagerActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    @SuppressLint("WrongConstant")
	public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("WrongConstant")
	public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
