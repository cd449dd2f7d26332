/*
 * One-shot layout listener. After MainActivity's view pager lays out, it calls initListener on the
 * home fragment at the given index, then removes itself so later layouts do not repeat the call.
 */
package com.mireno.game;

import android.view.ViewTreeObserver;

import com.mireno.game.base.BaseFragment;

import fragments.FragmentFactory;

class FragmentLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MainActivity activity;
    final int index;

    FragmentLayoutListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onGlobalLayout() {
        // A null fragment entry is skipped, but the listener is still removed.
        if (FragmentFactory.homeFragments.get(index) != null) {
            ((BaseFragment) FragmentFactory.homeFragments.get(index)).initListener();
        }
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
