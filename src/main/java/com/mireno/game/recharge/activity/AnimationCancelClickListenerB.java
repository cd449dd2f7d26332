/*
 * On click, performs the same steps in the same order as AnimationCancelClickListener. It cancels
 * four animations, clears the animations on two images, dismisses the dialog and finishes
 * ApplyMbershipActivity, all through references fixed at construction.
 */
package com.mireno.game.recharge.activity;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class AnimationCancelClickListenerB implements View.OnClickListener {

    final ApplyMbershipActivity activity;

    final Animation firstAnimation;
    final Animation secondAnimation;
    final Animation thirdAnimation;
    final Animation fourthAnimation;
    final ImageView firstImage;
    final ImageView secondImage;
    final Dialog dialog;

    AnimationCancelClickListenerB(
            ApplyMbershipActivity applyMbershipActivity,
            Animation firstAnimation, Animation secondAnimation,
            Animation thirdAnimation, Animation fourthAnimation,
            ImageView firstImage, ImageView secondImage, Dialog dialog) {
        activity = applyMbershipActivity;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.fourthAnimation = fourthAnimation;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // With its repeat count at zero, the first animation will not loop if it is started again
        // after this cancel.
        firstAnimation.setRepeatCount(0);
        firstAnimation.cancel();
        secondAnimation.cancel();
        thirdAnimation.cancel();
        fourthAnimation.cancel();

        // Animations are cleared from the two images before the dialog closes, so neither view
        // keeps running after dismissal.
        firstImage.clearAnimation();
        secondImage.clearAnimation();
        dialog.dismiss();
        // Finishing comes last, after the dialog is gone, so no window stays bound to the closing
        // activity.
        activity.finish();
    }
}
