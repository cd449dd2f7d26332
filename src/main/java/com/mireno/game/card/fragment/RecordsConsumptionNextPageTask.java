/*
 * Appends one more page of consumption records to the shared list and decides whether further
 * pages remain.
 */
package com.mireno.game.card.fragment;

import java.util.List;

import cardmodel.CardConsumeResult;

class RecordsConsumptionNextPageTask implements Runnable {
    @Override
    public void run() {
        // A null or empty page changes nothing, hasMore included.
        if (response.getConsumeRecords() != null && response.getConsumeRecords().size() != 0) {
            List list = response.getConsumeRecords();
            // With pageSize 20 and a total of 45, page 2 brings 20 rows and 45 > 40, so hasMore
            // stays set; page 3 brings 5 rows and clears it. With a total of 40, page 2 still
            // clears it, because 40 <= 40.
            owner.fragment.hasMore = list.size() == owner.fragment.pageSize;
            if (owner.fragment.totalCount <= owner.fragment.pageSize * owner.fragment.pageIndex) {
                owner.fragment.hasMore = false;
            }
            if (list.size() != 0) {
                owner.fragment.records.addAll(list);
                owner.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    final RecordsConsumptionNextPageCallback owner;
    final CardConsumeResult response;

    RecordsConsumptionNextPageTask(RecordsConsumptionNextPageCallback callback, CardConsumeResult response) {
        owner = callback;
        this.response = response;
    }
}
