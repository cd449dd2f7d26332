/*
 * Selects the first page once the view pager has been laid out. On the first global layout pass it
 * calls onPageSelected(0) on the given listener. It then unregisters itself from the pager's tree
 * observer, so later layouts do not select page 0 again.
 */
package com.mireno.game.card.activity;

import android.view.ViewTreeObserver;

class CardHistoryPageSelector implements ViewTreeObserver.OnGlobalLayoutListener {
    final CardHistoryRecordActivity activity;
    final CardHistoryRecordActivity.PageChangeListener pageListener;

    CardHistoryPageSelector(CardHistoryRecordActivity activity, CardHistoryRecordActivity.PageChangeListener pageListener) {
        this.activity = activity;
        this.pageListener = pageListener;
    }

    @Override
    public void onGlobalLayout() {
        pageListener.onPageSelected(0);
        activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(CardHistoryPageSelector.this);
    }
}
