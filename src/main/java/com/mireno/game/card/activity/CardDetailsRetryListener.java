package com.mireno.game.card.activity;

import android.view.View;

import com.mireno.game.R;

class CardDetailsRetryListener implements View.OnClickListener {
    final LoadErrorItem owner;

    CardDetailsRetryListener(LoadErrorItem item) {
        super();
        this.owner = item;
    }

    @Override
    public void onClick(View view) {
        // Shows a loading row in place of the error, then requests the list again.
        owner.outer.activity.adapter.addItem(new com.mireno.game.card.activity.RetryLoadingItem(this, R.layout.item_loading_more_layout));
        owner.outer.activity.loadMore();
    }
}
