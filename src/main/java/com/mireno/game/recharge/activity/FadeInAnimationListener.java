/*
 * Animation listener that, when the animation it watches ends, makes four image views visible and
 * then starts a fade animation on the first of them.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.mireno.game.views.listener.AnimationAdapter;

class FadeInAnimationListener extends AnimationAdapter {

    final ApplyMbershipActivity activity;

    final ImageView ivFirst;
    final ImageView ivSecond;
    final ImageView ivThird;
    final ImageView ivFourth;
    final Animation fadeAnimation;

    FadeInAnimationListener(ApplyMbershipActivity applyMbershipActivity,
            ImageView ivFirst, ImageView ivSecond, ImageView ivThird,
            ImageView ivFourth, Animation fadeAnimation) {
        activity = applyMbershipActivity;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.ivThird = ivThird;
        this.ivFourth = ivFourth;
        this.fadeAnimation = fadeAnimation;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onAnimationEnd(Animation animation) {
        // All four images become visible at once, even though only the first is animated.
        ivFirst.setVisibility(View.VISIBLE);
        ivSecond.setVisibility(View.VISIBLE);
        ivThird.setVisibility(View.VISIBLE);
        ivFourth.setVisibility(View.VISIBLE);

        // setAnimation only attaches the fade; the explicit start() call is what begins it.
        ivFirst.setAnimation(fadeAnimation);
        fadeAnimation.start();
    }
}
