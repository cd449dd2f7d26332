package com.mireno.game.activity;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.SimpleItem;

class LoadMoreCompleteTask implements Runnable {
    final RetryClickListener retryClickListener;

    LoadMoreCompleteTask(RetryClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    @Override
    public void run() {
        //1.添加layout,修改完成状态码
        int item_layout_id = R.layout.layout_small_laodmore_complete;
        // Four hops lead back to the LoadMoreListener that holds the adapter and activity.
        // Clearing autoRefreshEnabled below makes every later load-more a no-op.
        retryClickListener.loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.adapter.replaceFooter(new SimpleItem(item_layout_id));

        //2.停止继续上拉加载
        retryClickListener.loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.activity.autoRefreshEnabled = false;
        //3.更新数据
        retryClickListener.loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.adapter.setData(retryClickListener.loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.activity.items);
    }
}
