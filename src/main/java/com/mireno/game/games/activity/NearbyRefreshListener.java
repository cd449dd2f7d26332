/*
 * Pull-to-refresh handler for the nearby store list: each refresh reloads from page one through
 * loadFirstPage.
 */
package com.mireno.game.games.activity;

import com.mireno.game.views.RefreshListView;

class NearbyRefreshListener implements RefreshListView.OnRefreshListener {

    final NearbyGameCityActivity activity;

    NearbyRefreshListener(NearbyGameCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadFirstPage();
    }
}
