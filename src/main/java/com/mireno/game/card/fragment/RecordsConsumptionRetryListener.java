/*
 * Handles a tap on the footer's retry area, which setupFooter wires up after a failed request.
 */
package com.mireno.game.card.fragment;

import android.view.View;

import loadmore.LoadMoreView;

class RecordsConsumptionRetryListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        fragment.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);

        // pageIndex still names the failed page, because the scroll listener raised it before
        // requesting. Page 1 therefore reloads from scratch, and any later page is fetched again.
        if (fragment.pageIndex == 1) {
            fragment.loadFirstPage();
        } else {
            fragment.loadNextPage();
        }
    }

    final RecordsConsumptionFragment fragment;

    RecordsConsumptionRetryListener(RecordsConsumptionFragment fragment) {
        this.fragment = fragment;
    }
}
