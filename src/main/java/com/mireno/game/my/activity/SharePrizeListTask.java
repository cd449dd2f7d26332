/*
 * Rebuilds SharePrizeActivity's prize list from a first-page reply on the main thread. The shared
 * prizes list is emptied first. Then either the empty state is shown, or a new SharePrizeAdapter
 * is built over the list and its footer loader is kept in the activity's footer field for later
 * retries.
 */
package com.mireno.game.my.activity;

import app.model4.CountListHolder;

class SharePrizeListTask implements Runnable {

    final SharePrizeListCallback owner;
    final CountListHolder response;

    SharePrizeListTask(SharePrizeListCallback owner, CountListHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.prizes.clear();
        // The adapter is null until a first load succeeds. Notifying it keeps the existing view in
        // step with the emptied list.
        if (owner.activity.listAdapter != null) {
            owner.activity.listAdapter.notifyDataSetChanged();
        }
        // The paging checks compare the total item count with pageSize.
        owner.activity.totalCount = response.getCount();
        // Error code 3 counts as empty, as does a zero total, whatever items came back.
        if (owner.activity.totalCount == 0 || response.getErrorCode() == 3) {
            owner.activity.showState(0);
        } else if (response.getItems() != null && response.getItems().size() != 0) {
            owner.activity.showState(1);
            owner.activity.prizes.addAll(response.getItems());
            owner.activity.listAdapter = owner.activity.new SharePrizeAdapter(owner.activity.prizes, owner.activity.listView);
            owner.activity.listView.setAdapter(owner.activity.listAdapter);

            // With count 25 and pageSize 10, more pages remain and hasMore is true. With count
            // 8, the adapter is marked complete.
            if (owner.activity.totalCount > owner.activity.pageSize) {
                owner.activity.hasMore = true;
            } else {
                owner.activity.listAdapter.setLoading(true);
                owner.activity.hasMore = false;
            }
            owner.activity.footer = owner.activity.listAdapter.getFooterLoader();
        } else {
            owner.activity.showState(0);
        }
    }
}
