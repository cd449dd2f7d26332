/*
 * Appends a later page to CashRegisterActivity's items on the main thread and decides whether more
 * pages remain.
 */
package com.mireno.game.my.activity;

import java.util.List;

import app.model4.EntryListHolder;

class CashRegisterMoreTask implements Runnable {

    final CashRegisterMoreCallback owner;
    final EntryListHolder response;

    CashRegisterMoreTask(CashRegisterMoreCallback owner, EntryListHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        List infoList = response.getItems();
        // A page shorter than pageSize ends paging, and a full page can still end it. With
        // pageSize 10, pageIndex 3 and a total of 30, the check is 30 <= 30, so hasMore turns
        // false.
        owner.activity.hasMore = infoList.size() == owner.activity.pageSize;
        if (owner.activity.totalCount <= owner.activity.pageSize * (owner.activity.pageIndex)) {
            owner.activity.hasMore = false;
        }
        if (infoList.size() != 0) {
            owner.activity.items.addAll(infoList);
            owner.activity.pagedAdapter.notifyDataSetChanged();
        }
    }
}
