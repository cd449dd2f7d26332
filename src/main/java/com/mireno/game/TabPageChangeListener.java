/*
 * Keeps the tab radio group in step with the view pager: selecting a page checks its matching tab
 * button. The scroll callbacks are left empty.
 */
package com.mireno.game;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;

    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0, 1 and 2 map to the home, rechange and exchange buttons. Any other position
        // leaves the checked tab as it is.
        switch (position) {
            case 0:
                activity.tabGroup.check(R.id.rb_home);
                return;
            case 1:
                activity.tabGroup.check(R.id.rb_rechange);
                return;
            case 2:
                activity.tabGroup.check(R.id.rb_exchange);
                return;
            default:
                return;
        }
    }
}
