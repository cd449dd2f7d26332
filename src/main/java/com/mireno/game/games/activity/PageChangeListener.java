/*
 * Keeps the page's photoIndex equal to the selected banner page and redraws the indicator after
 * each selection; scroll progress and scroll state changes are ignored.
 */
package com.mireno.game.games.activity;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听器
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {

    final BusinessDetailsPageActivity activity;

    PageChangeListener(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.photoIndex = position;
        activity.refreshIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
