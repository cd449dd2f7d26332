package anim;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * The home screen's looping pairs: a pulse (grow, then shrink back) and a nudge (down by a fifth
 * of the view's height, then back up). Each half runs 500 ms.
 */
public class AnimationFactory {

    private static final long DURATION = 500;

    public static ScaleAnimation scaleUp() {
        return scale(1f, 1.1f);
    }

    public static ScaleAnimation scaleDown() {
        return scale(1.1f, 1f);
    }

    public static TranslateAnimation translateForward() {
        return translate(0f, 0.2f);
    }

    public static TranslateAnimation translateBack() {
        return translate(0.2f, 0f);
    }

    private static ScaleAnimation scale(float from, float to) {
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }

    private static TranslateAnimation translate(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        animation.setFillAfter(true);
        return animation;
    }
}
