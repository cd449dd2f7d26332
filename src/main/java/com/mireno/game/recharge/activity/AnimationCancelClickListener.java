/*
 * Stops a group of four animations, detaches animations from two image views, closes a dialog and
 * finishes ApplyMbershipActivity when the bound view is clicked. Every object it touches comes in
 * through the constructor and is held as a final field, so each click acts on those exact
 * instances.
 */
package com.mireno.game.recharge.activity;

import android.app.Dialog;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

class AnimationCancelClickListener implements View.OnClickListener {

    final ApplyMbershipActivity activity;

    final Animation firstAnimation;
    final Animation secondAnimation;
    final Animation thirdAnimation;
    final Animation fourthAnimation;
    final ImageView firstImage;
    final ImageView secondImage;
    final Dialog dialog;
    

    AnimationCancelClickListener(ApplyMbershipActivity applyMbershipActivity,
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
        // Zeroing the repeat count before cancelling means that, if this animation is started
        // again, it runs once instead of repeating.
        firstAnimation.setRepeatCount(0);

        firstAnimation.cancel();
        secondAnimation.cancel();
        thirdAnimation.cancel();
        fourthAnimation.cancel();

        // Only two images are cleared; the third and fourth animations are cancelled but not
        // detached here.
        firstImage.clearAnimation();
        secondImage.clearAnimation();

        // The dialog is dismissed before finish() so it is not left attached to a finishing
        // activity's window.
        dialog.dismiss();
        activity.finish();
    }
}
