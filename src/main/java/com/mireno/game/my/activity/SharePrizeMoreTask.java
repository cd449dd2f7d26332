package com.mireno.game.my.activity;

import java.util.List;

import app.model4.CountListHolder;

/**
 * Appends one more page to the prize list.
 */
class SharePrizeMoreTask implements Runnable {

    final SharePrizeMoreCallback owner;
    final CountListHolder response;

    SharePrizeMoreTask(SharePrizeMoreCallback owner, CountListHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        List prizeList = response.getItems();
        // getItems() must return a list here, because size() is called without a null check.
        owner.activity.hasMore = prizeList.size() == owner.activity.pageSize;
        // With pageSize 10 and pageNumber 2, a total of 20 or less turns hasMore off even when a
        // full page came back.
        if (owner.activity.totalCount <= owner.activity.pageSize * (owner.activity.pageNumber)) {
            owner.activity.hasMore = false;
        }
        if (prizeList.size() != 0) {
            owner.activity.prizes.addAll(prizeList);
            owner.activity.listAdapter.notifyDataSetChanged();
        }
    }
}
