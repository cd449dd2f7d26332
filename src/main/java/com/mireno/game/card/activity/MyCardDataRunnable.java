/*
 * Appends one loaded page of cards to MyCardActivity and updates its hasMore flag.
 */
package com.mireno.game.card.activity;

import cardmodel.UserCardResult;

import java.util.List;

class MyCardDataRunnable implements Runnable {
    final MyCardRetryCallback listener;
    final UserCardResult response;

    MyCardDataRunnable(MyCardRetryCallback callback, UserCardResult result) {
        listener = callback;
        response = result;
    }

    @Override
    public void run() {
        // A null or empty page changes nothing, so hasMore keeps its earlier value.
        if (response.getCards() != null && response.getCards().size() != 0) {
            List cards = response.getCards();
            // A full page means more may follow, unless the total is already covered. Example:
            // pageSize 20, pageIndex 2 and totalCount 40 give false, while a totalCount of 45
            // keeps it true.
            listener.activity.hasMore = cards.size() == listener.activity.pageSize;
            if (listener.activity.totalCount <= listener.activity.pageSize * listener.activity.pageIndex) {
                listener.activity.hasMore = false;
            }
            if (cards.size() != 0) {
                listener.activity.cards.addAll(cards);
                listener.activity.cardAdapter.notifyDataSetChanged();
            }
        }
    }
}
