package com.mireno.game.base.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * One row of a RecyclerAdapter: it names its layout and binds its data to the row's holder.
 */
public abstract class BaseItem {

    private final Object data;

    public BaseItem(Object data) {
        this.data = data;
    }

    public abstract int getLayoutResource();

    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    /**
     * Called just before the row is bound, with the list that shows it.
     */
    public void onViewWillBind(RecyclerView recyclerView, int position) {
    }
}
