/*
 * Animation listener that restarts a given ScaleAnimation on one image view each time the
 * animation it listens to ends.
 */
package com.mireno.game.recharge.activity;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.mireno.game.views.listener.AnimationAdapter;

class ScaleRepeatListener extends AnimationAdapter {

    final ApplyMbershipActivity activity;

    final ImageView imageView;
    final ScaleAnimation scaleAnimation;

    ScaleRepeatListener(ApplyMbershipActivity applyMbershipActivity,
            ImageView scaleImage, ScaleAnimation scaleAnimation) {
        activity = applyMbershipActivity;
        imageView = scaleImage;
        this.scaleAnimation = scaleAnimation;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // If this listener is set on scaleAnimation itself, every end starts it again, giving an
        // endless loop until it is cancelled elsewhere.
        imageView.startAnimation(scaleAnimation);
    }
}
