/*
 * Pull-to-refresh on the card list always reloads from the first page through loadFirstPage.
 */
package com.mireno.game.card.activity;

import com.mireno.game.views.RefreshListView;

class MyCardRefreshListener implements RefreshListView.OnRefreshListener {
    final MyCardActivity activity;

    MyCardRefreshListener(MyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
    }
}
