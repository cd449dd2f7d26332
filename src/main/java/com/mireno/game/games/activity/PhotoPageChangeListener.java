/*
 * Tracks the selected page of the photo pager: it stores the 0-based index in the activity and
 * passes index plus one to the display update, so page 0 shows as 1 and page 4 as 5.
 */
package com.mireno.game.games.activity;

import android.support.v4.view.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {

    final ShopPhotosDetailsActivity activity;

    PhotoPageChangeListener(ShopPhotosDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The shown index is 1-based.
        activity.currentPosition = position;
        activity.updatePosition(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
