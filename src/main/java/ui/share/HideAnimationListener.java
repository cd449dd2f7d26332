/*
 * Drives the share dialog's slide-out: the dialog is flagged as animating while it runs, and
 * afterwards the panel is hidden and the window closed.
 */
package ui.share;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {

    final ShareDialog dialog;

    HideAnimationListener(ShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        dialog.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        dialog.animating = false;
        dialog.sharePool.setVisibility(View.GONE);
        // dismissSuper, not dismiss, because the dialog's own dismiss only restarts this
        // animation.
        dialog.dismissSuper();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
