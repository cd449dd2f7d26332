/*
 * Footer item shown after a load-more fails. Binding puts a RetryClickListener on the whole row,
 * so a tap anywhere on the footer retries. It keeps its LoadMoreErrorTask so that the listener can
 * reach the adapter and activity through it.
 */
package com.mireno.game.activity;

import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

class LoadMoreErrorItem extends SimpleItem {
    final LoadMoreErrorTask loadMoreErrorTask;

    LoadMoreErrorItem(LoadMoreErrorTask loadMoreErrorTask, int item_layout_id) {
        super(item_layout_id);
        this.loadMoreErrorTask = loadMoreErrorTask;
    }

    /**
     * Each bind attaches a new listener that replaces the one before.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //点击重试加载
        holder.itemView.setOnClickListener(new RetryClickListener(this));
    }
}
