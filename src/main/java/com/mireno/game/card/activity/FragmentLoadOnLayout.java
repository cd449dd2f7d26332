/*
 * Once the view pager has laid out, looks up the record fragment at this listener's position in
 * FragmentFactory.recordFragments. If one is present, it calls that fragment's initListener. It
 * then removes itself from the pager's tree observer, so each registration runs once.
 */
package com.mireno.game.card.activity;

import android.view.ViewTreeObserver;

import com.mireno.game.base.BaseFragment;

import fragments.FragmentFactory;

/**
 * 完成layout后的回调
 */
class FragmentLoadOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    final int position;
    final CardHistoryRecordActivity activity;

    FragmentLoadOnLayout(CardHistoryRecordActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onGlobalLayout() {
        // A present entry must be a BaseFragment for the cast that follows.
        if (FragmentFactory.recordFragments.get(position) != null) {
            ((BaseFragment) FragmentFactory.recordFragments.get(position)).initListener();
        }
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(FragmentLoadOnLayout.this);
    }
}
