/*
 * Appends one more page of exchange history to the gifts activity's list on the main thread and
 * decides whether further pages remain.
 */
package com.mireno.game.exchange.activity;

import app.exchange.model.ExchangeHistoryList;

import java.util.List;

class GiftsAppendTask implements Runnable {

    final GiftsPageCallback callback;

    final ExchangeHistoryList history;

    GiftsAppendTask(GiftsPageCallback callback, ExchangeHistoryList history) {
        this.callback = callback;
        this.history = history;
    }

    @Override
    public void run() {
        // A null or empty page changes nothing, including hasMore.
        if (history.getHistories() != null && history.getHistories().size() != 0) {
            List list = history.getHistories();
            //如果本页条数等于分页大小，代表可能有更多
            callback.activity.hasMore = list.size() == callback.activity.pageSize;
            // Even a full page ends paging once pageSize * pageIndex reaches totalCount; e.g.
            // pageSize 10, pageIndex 3 and totalCount 30 give 30 <= 30, so hasMore becomes false.
            if(callback.activity.totalCount <= callback.activity.pageSize * callback.activity.pageIndex)
                callback.activity.hasMore = false;

            if(list.size() != 0) {
                callback.activity.dataList.addAll(list);
                callback.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
