/*
 * Squeezes ViewPager pages vertically as they leave the centre, never below MIN_SCALE.
 */
package app.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) {
            view.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            // Example: position 0.05 gives 0.95, while any position past 0.1 gives 0.9.
            view.setScaleY(Math.max(MIN_SCALE, 1 - Math.abs(position)));
        } else {
            view.setScaleY(MIN_SCALE);
        }
    }
}
