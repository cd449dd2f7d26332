/*
 * Reloads the consumption list from page 1 on pull-to-refresh; loadFirstPage ignores the call
 * while a first-page request is pending.
 */
package com.mireno.game.card.fragment;

import com.mireno.game.views.RefreshListView;

class RecordsConsumptionRefreshListener implements RefreshListView.OnRefreshListener {
    final RecordsConsumptionFragment fragment;

    @Override
    public void onRefresh() {
        fragment.loadFirstPage();
    }

    RecordsConsumptionRefreshListener(RecordsConsumptionFragment fragment) {
        this.fragment = fragment;
    }
}
