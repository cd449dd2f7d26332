/*
 * Reloads the buy-record list from page 1 on pull-to-refresh; loadFirstPage ignores the call while
 * a first-page request is pending.
 */
package com.mireno.game.card.fragment;

import com.mireno.game.views.RefreshListView;

class CradBuyRecordRefreshListener implements RefreshListView.OnRefreshListener {
    final CradBuyRecordFragment fragment;

    @Override
    public void onRefresh() {
        fragment.loadFirstPage();
    }

    CradBuyRecordRefreshListener(CradBuyRecordFragment fragment) {
        this.fragment = fragment;
    }
}
