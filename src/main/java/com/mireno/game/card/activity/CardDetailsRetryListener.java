/*
 * When the retry row of the card details list is tapped, appends a loading row and asks the
 * activity to load again through loadMore.
 */
package com.mireno.game.card.activity;

import android.view.View;

import com.mireno.game.R;

class CardDetailsRetryListener implements View.OnClickListener {
    final CardDetailsRetryItem owner;

    CardDetailsRetryListener(CardDetailsRetryItem item) {
        super();
        this.owner = item;
    }

    @Override
    public void onClick(View view) {
        owner.callback.activity.adapter.addItem(new CardDetailsRetryLoadingItem(this, R.layout.item_loading_more_layout));
        owner.callback.activity.loadMore();
    }
}
