/*
 * Tap handler for a card type's info text: each tap posts a new request with code 49 onto the
 * message bus, carrying the card type bean of the bound CardMealInfoItem.
 */
package com.mireno.game.card.item;

import android.view.View;

import cardrequest.CardRequestParams;
import eventbus.MessageBus;

class CardMealInfoClickListener implements View.OnClickListener {
    final CardMealInfoItem item;

    CardMealInfoClickListener(CardMealInfoItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        CardRequestParams mCardRequestParams = new CardRequestParams(49);
        mCardRequestParams.setCardInfo(item.mealsInfoBean);
        MessageBus.getInstance().post(mCardRequestParams);
    }
}
