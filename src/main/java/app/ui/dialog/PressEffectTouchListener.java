package app.ui.dialog;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims the target while a finger is down; the touch still goes on to the click listener.
 */
class PressEffectTouchListener implements View.OnTouchListener {

    private static final float PRESSED_ALPHA = 0.6f;

    final View target;

    PressEffectTouchListener(View target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                target.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                target.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
