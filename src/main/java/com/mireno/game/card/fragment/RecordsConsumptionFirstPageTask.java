/*
 * Rebuilds the consumption-record list from a first-page response, on the handler the callback
 * posts to. It empties the shared records list and stores the total. It then either shows the
 * empty view, or fills the list, installs a fresh adapter and decides whether scrolling may fetch
 * more pages.
 */
package com.mireno.game.card.fragment;

import cardmodel.CardConsumeResult;

class RecordsConsumptionFirstPageTask implements Runnable {
    @Override
    public void run() {
        owner.fragment.records.clear();
        owner.fragment.totalCount = response.getTotalCount();
        // A total of 0 goes straight to the empty view, and records stays cleared.
        if (response.getTotalCount() == 0 || response.getErrorCode() == 3) {
            owner.fragment.showState(0);
        } else {
            if (response.getConsumeRecords() != null && response.getConsumeRecords().size() != 0) {
                owner.fragment.records.addAll(response.getConsumeRecords());
            }

            // With a nonzero total but no rows, it shows the empty-data view.
            if (owner.fragment.records == null || owner.fragment.records.size() == 0) {
                owner.fragment.showState(0);
                return;
            }
            owner.fragment.showState(1);
            owner.fragment.adapter = owner.fragment.new RecordsConsumptionAdapter(owner.fragment.records, owner.fragment.listView);
            owner.fragment.listView.setAdapter(owner.fragment.adapter);

            // With pageSize 20, a total of 45 sets hasMore so the scroll listener asks for page 2.
            // A total of 20 clears it, so reaching the bottom shows the footer's end state
            // instead.
            if (response.getTotalCount() > owner.fragment.pageSize) {

                owner.fragment.hasMore = true;
            } else {
                owner.fragment.adapter.setLoading(true);
                owner.fragment.hasMore = false;
            }
            // The footer is taken from the new adapter, so setupFooter can only switch it to retry
            // after this point.
            owner.fragment.footer = owner.fragment.adapter.getFooterLoader();
        }
    }

    final RecordsConsumptionFirstPageCallback owner;
    final CardConsumeResult response;

    RecordsConsumptionFirstPageTask(RecordsConsumptionFirstPageCallback callback, CardConsumeResult response) {
        owner = callback;
        this.response = response;
    }
}
