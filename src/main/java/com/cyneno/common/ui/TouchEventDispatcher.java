package com.cyneno.common.ui;

import android.content.res.Resources;
import android.view.MotionEvent;

/**
 * Watches a screen's touches for the back swipe: a swipe to the right that starts at the left
 * edge and crosses a third of the screen. The swipe's last event is kept from the views, and the
 * callback's onBack runs instead.
 */
public class TouchEventDispatcher {

    private final Callback callback;
    private final float edgeWidth;
    private final float backDistance;
    private float downX;
    private float downY;
    private boolean fromEdge;

    public TouchEventDispatcher(Callback callback) {
        this.callback = callback;
        float density = Resources.getSystem().getDisplayMetrics().density;
        edgeWidth = 30 * density;
        backDistance = Resources.getSystem().getDisplayMetrics().widthPixels / 3f;
    }

    /**
     * false: the event was the end of a back swipe and goes no further.
     */
    public boolean dispatchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getRawX();
            downY = event.getRawY();
            fromEdge = downX <= edgeWidth;
            break;
        case MotionEvent.ACTION_UP:
            float dx = event.getRawX() - downX;
            float dy = Math.abs(event.getRawY() - downY);
            if (fromEdge && dx >= backDistance && dy < dx / 2) {
                fromEdge = false;
                if (callback != null) {
                    callback.onBack();
                }
                return false;
            }
            break;
        default:
            break;
        }
        return true;
    }

    public interface Callback {
        void onBack();
    }
}
