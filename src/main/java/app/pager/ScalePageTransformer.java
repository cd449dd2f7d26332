/*
 * Scales ViewPager pages so the centred page is full size and pages shrink linearly to minScale as
 * they move one page width away.
 */
package app.pager;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图片切换时的缩放效果
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0f;
    public static float minScale = 0.9f;
    private boolean resetScale = false;

    public ScalePageTransformer(boolean reset) {
        resetScale = reset;
    }

    @Override
    public void transformPage(View page, float position) {
        // With reset true the minimum equals MAX_SCALE, so every page stays at scale 1.
        float currentMinScale = resetScale ? MAX_SCALE : minScale;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            page.getParent().requestLayout();
        }
        // Clamping keeps pages beyond one width at the minimum scale instead of producing smaller
        // or negative values.
        if (position < -1) {    // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1;
        } else if (position > 1) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1;
        }

        float baseScale = position < 0 ? (1 + position) : (1 - position);
        float tempScale = (1 - currentMinScale) / MAX_SCALE;
        // Example: position 0.5 with minScale 0.9 gives 0.5 * 0.1 + 0.9 = 0.95; position 0 gives
        // 1.0.
        float scale = baseScale * tempScale + currentMinScale;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
