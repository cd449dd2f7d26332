/*
 * On click, puts the footer into its loading state and reloads. When pageIndex is 1 it calls
 * loadFirstPage; otherwise it calls loadNextPage without advancing pageIndex.
 */
package com.mireno.game.card.activity;

import android.view.View;

import loadmore.LoadMoreView;

class MyCardFilterClickListener implements View.OnClickListener {
    final MyCardActivity activity;

    MyCardFilterClickListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.footer.showState(LoadMoreView.STATE_LOADING, 0);
        if (activity.pageIndex == 1) {
            activity.loadFirstPage();
        } else {
            activity.loadNextPage();
        }
    }
}
