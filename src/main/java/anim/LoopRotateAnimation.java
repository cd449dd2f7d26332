package anim;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * One even turn about the view's centre per second; set a repeat count to keep it turning.
 */
public class LoopRotateAnimation extends RotateAnimation {

    public LoopRotateAnimation() {
        super(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        setDuration(1000);
        setInterpolator(new LinearInterpolator());
    }
}
