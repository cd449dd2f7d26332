/*
 * One-shot layout listener: on the first global layout it selects page 0 through the page
 * listener, then removes itself so that later layouts don't repeat the selection.
 */
package com.mireno.game;

import android.view.ViewTreeObserver;

class InitialPageSelectListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;
    final MainActivity.PageChangeListener pageListener;

    InitialPageSelectListener(MainActivity activity, MainActivity.PageChangeListener pageListener) {
        this.activity = activity;
        this.pageListener = pageListener;
    }

    @Override
    public void onGlobalLayout() {
        pageListener.onPageSelected(0);
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
