package com.mireno.game.games;

import app.model3.CityListData;

/**
 * Replaces the loaded games with the first page. Runs on the main thread.
 */
class GameListUpdater implements Runnable {

    private final GameListCallback callback;
    private final CityListData result;

    GameListUpdater(GameListCallback callback, CityListData result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getErrorCode() != 0) {
            return;
        }
        callback.fragment.games.clear();
        callback.fragment.games.addAll(result.getStores());
        callback.fragment.totalCount = result.getTotalCount();
        // More pages exist while the total exceeds what the pages so far hold.
        callback.fragment.hasMore = callback.fragment.totalCount
                > callback.fragment.pageSize * callback.fragment.currentPage;
        if (callback.fragment.adapter != null) {
            callback.fragment.adapter.notifyDataSetChanged();
        }
    }
}
