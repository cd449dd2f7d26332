/*
 * Rebuilds the user's card list from a response on the main handler. The activity's cards are
 * cleared and any existing adapter notified first, so it stops drawing the old rows; then
 * totalCount is stored. A zero total or error code 3 shows load state 0. Otherwise the response's
 * cards are added, a new CardListAdapter is attached, and hasMore is set from the total.
 */
package com.mireno.game.card.activity;

import cardmodel.UserCardResult;

class MyCardUpdater implements Runnable {

    final UserCardResult response;
    final MyCardCallback outer;

    MyCardUpdater(MyCardCallback outer, UserCardResult response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public void run() {
        outer.activity.cards.clear();
        if (outer.activity.cardAdapter != null) {
            outer.activity.cardAdapter.notifyDataSetChanged();
        }
        outer.activity.totalCount = response.getTotalCount();
        if ((response.getTotalCount() == 0) || (response.getErrorCode() == 3)) {
            outer.activity.showLoadState(0);
        } else {
            if (response.getCards() != null && response.getCards().size() != 0) {
                outer.activity.cards.addAll(response.getCards());
            }
            if (outer.activity.cards != null && outer.activity.cards.size() != 0) {
                outer.activity.showLoadState(1);
                outer.activity.cardAdapter = outer.activity.new CardListAdapter(outer.activity.cards, outer.activity.refreshListView);
                outer.activity.refreshListView.setAdapter(outer.activity.cardAdapter);
                // More pages exist only when the total exceeds one page. With pageSize 10, a total
                // of 25 sets hasMore, while a total of 8 marks the adapter as loading and clears
                // hasMore.
                if (response.getTotalCount() > outer.activity.pageSize) {
                    outer.activity.hasMore = true;
                } else {
                    outer.activity.cardAdapter.setLoading(true);
                    outer.activity.hasMore = false;
                }
                // footer is set only when cards exist; the scroll and filter listeners call
                // it.
                outer.activity.footer = outer.activity.cardAdapter.getFooterLoader();
            } else {
                // Reached when the total is non-zero but no cards came back, so load state 0 is
                // shown.
                outer.activity.showLoadState(0);
            }
        }
    }
}
