/*
 * LoadMoreListener runs this 3000 ms after a load-more request. It swaps the adapter's footer for
 * a LoadMoreErrorItem built from the error layout and passes itself to the item as the route back.
 */
package com.mireno.game.activity;

import com.mireno.game.R;

class LoadMoreErrorTask implements Runnable {
    final LoadMoreListener loadMoreListener;

    LoadMoreErrorTask(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void run() {
        int item_layout_id = R.layout.layout_small_laodmore_error;
        loadMoreListener.adapter.replaceFooter(new LoadMoreErrorItem(this, item_layout_id));
    }
}
