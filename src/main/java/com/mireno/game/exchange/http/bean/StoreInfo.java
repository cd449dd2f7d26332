package com.mireno.game.exchange.http.bean;

import netmodel.BaseResponse;

/**
 * Answer of the store info request: the user's card count at the store.
 */
public class StoreInfo extends BaseResponse {

    private int cardCount;

    public int getCardCount() {
        return cardCount;
    }

    public void setCardCount(int cardCount) {
        this.cardCount = cardCount;
    }
}
