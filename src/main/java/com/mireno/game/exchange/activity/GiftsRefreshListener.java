/*
 * Connects the refresh list view's pull-to-refresh callback to the gifts activity's refresh
 * method.
 */
package com.mireno.game.exchange.activity;

import com.mireno.game.views.RefreshListView;

class GiftsRefreshListener implements RefreshListView.OnRefreshListener {

    final ExChangeGiftsPagerActivity activity;

    GiftsRefreshListener(ExChangeGiftsPagerActivity exChangeGiftsPagerActivity) {
        activity = exChangeGiftsPagerActivity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
