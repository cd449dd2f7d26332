package com.mireno.game.activity;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.SimpleItem;

class LoadMoreCompleteTask implements Runnable {
    final RetryClickListener outer;

    LoadMoreCompleteTask(RetryClickListener retryClickListener) {
        this.outer = retryClickListener;
    }

    @Override
    public void run() {
        //1.添加layout,修改完成状态码
        int item_layout_id = R.layout.layout_small_laodmore_complete;
        // Four outer hops lead back to the LoadMoreListener that holds the adapter and activity.
        // Clearing autoRefreshEnabled below makes every later load-more a no-op.
        outer.outer.outer.outer.adapter.replaceFooter(new SimpleItem(item_layout_id));

        //2.停止继续上拉加载
        outer.outer.outer.outer.activity.autoRefreshEnabled = false;
        //3.更新数据
        outer.outer.outer.outer.adapter.setData(outer.outer.outer.outer.activity.items);
    }
}
