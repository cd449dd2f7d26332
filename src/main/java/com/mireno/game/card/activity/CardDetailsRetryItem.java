/*
 * List item that shows a retry container. Each bind attaches a new CardDetailsRetryListener built
 * around this item, which carries the CardDetailsCallback the listener reaches through its owner.
 */
package com.mireno.game.card.activity;

import android.widget.LinearLayout;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

/**
 * 重试按钮item
 * */
class CardDetailsRetryItem extends SimpleItem {

    final CardDetailsCallback callback;

    CardDetailsRetryItem(CardDetailsCallback callback, int viewType) {

        super(viewType);

        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.item_loadmore_container_retry);
        linearLayout.setOnClickListener(new CardDetailsRetryListener(this));
    }
}
