package com.mireno.game.base.recyclerview;

import android.view.View;

/**
 * Passes a click on a row to the adapter, which reports it for item rows.
 */
class ItemClickDispatcher implements View.OnClickListener {

    final RecyclerAdapter adapter;
    final BaseViewHolder holder;

    ItemClickDispatcher(RecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.dispatchItemClick(v, holder);
    }
}
