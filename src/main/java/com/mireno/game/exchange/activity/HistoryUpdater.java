/*
 * Applies the first page of exchange history to the gifts activity on the main thread and replaces
 * any earlier content. It clears the old list and notifies the adapter, records totalCount for
 * later paging, then either shows view status 0 or fills dataList. When it fills the list, it
 * installs a new GiftsAdapter and takes the footer from that adapter.
 */
package com.mireno.game.exchange.activity;

import app.exchange.model.ExchangeHistoryList;

class HistoryUpdater implements Runnable {

    final GiftsHistoryCallback callback;

    final ExchangeHistoryList history;

    HistoryUpdater(GiftsHistoryCallback callback, ExchangeHistoryList history) {
        this.callback = callback;
        this.history = history;
    }

    @Override
    public void run() {
        // Clearing before the checks means that a refresh which comes back empty also leaves no
        // old rows on screen.
        callback.activity.dataList.clear();
        if (callback.activity.adapter != null) {
            callback.activity.adapter.notifyDataSetChanged();
        }
        // totalCount holds the total item count, which GiftsAppendTask compares with pageSize *
        // pageIndex.
        callback.activity.totalCount = history.getTotalCount();

        // A total of 0, or a null or empty page with a nonzero total, switches to view status 0.
        if (history.getTotalCount() == 0) {
            callback.activity.viewStatus(0);
        } else if (history.getHistories() != null && history.getHistories().size() != 0) {
            callback.activity.dataList.addAll(history.getHistories());
            if (callback.activity.dataList.size() == 0 || callback.activity.dataList == null) {
                return;
            } else {
                callback.activity.viewStatus(1);
                callback.activity.adapter = callback.activity. new GiftsAdapter(callback.activity.dataList, callback.activity.refreshListView);
                callback.activity.refreshListView.setAdapter(callback.activity.adapter);
                // Paging is enabled only when the total exceeds one page; e.g. with pageSize 10, a
                // total of 25 sets hasMore, while a total of 10 calls setLoading(true) and clears
                // it.
                if (history.getTotalCount() > callback.activity.pageSize) {
                    callback.activity.hasMore = true;
                } else {
                    callback.activity.adapter.setLoading(true);
                    callback.activity.hasMore = false;
                }
            // The footer is taken from each new adapter because the retry and scroll listeners act
            // on this reference.
            callback.activity.footer = callback.activity.adapter.getFooterLoader();
            }
        } else {
            callback.activity.viewStatus(0);
        }
    }
}
