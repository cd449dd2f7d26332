/*
 * Tracks the share panel's slide-in: the dialog is flagged as animating so clicks are ignored, and
 * at the end the flag clears and the panel stays visible.
 */
package ui.share;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {

    final ShareDialog dialog;

    ShowAnimationListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;
        dialog.sharePool.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
