/*
 * Retry click for the gifts list footer: it puts the footer back into its loading state, then
 * repeats the first-page request when pageIndex is 1 and the next-page request otherwise.
 */
package com.mireno.game.exchange.activity;

import android.view.View;

import loadmore.LoadMoreView;

class GiftsRetryListener implements View.OnClickListener {

    final ExChangeGiftsPagerActivity activity;

    GiftsRetryListener(ExChangeGiftsPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.footer.showState(LoadMoreView.STATE_LOADING, 0);
        if (activity.pageIndex == 1) {
            activity.requestGifts();
        } else {
            activity.loadNextPage();
        }
    }
}
