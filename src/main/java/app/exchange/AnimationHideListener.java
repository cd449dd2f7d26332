/*
 * Hides a ticket row's minus button and count view once the hide animation finishes, reaching both
 * views through the holder passed in.
 */
package app.exchange;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.animation.Animation;

import com.cyneno.common.AnimationHelper;

class AnimationHideListener extends AnimationHelper.EmptyAnimationListener {
    final TicketItemHolder owner;

    AnimationHideListener(final TicketItemHolder owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onAnimationEnd(final Animation animation) {

        // Runs only at the end, so both views stay visible while the animation plays.
        owner.lessButton.setVisibility(View.GONE);
        owner.countView.setVisibility(View.GONE);
    }
}
