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
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        activity.photoIndex = i;
        activity.refreshIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
