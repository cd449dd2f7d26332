/*
 * Scroll listener for load-more. While the activity's autoRefreshEnabled is true, each request
 * schedules a LoadMoreErrorTask 3000 ms later, so the footer turns into the error item. Once the
 * flag is false, requests do nothing.
 */
package com.mireno.game.activity;

import android.os.Handler;

import com.mireno.game.base.recyclerview.OnLoadMoreListener;
import com.mireno.game.base.recyclerview.RecyclerAdapter;

class LoadMoreListener extends OnLoadMoreListener {

    final RecyclerViewActivity activity;
    final RecyclerAdapter adapter;

    LoadMoreListener(RecyclerViewActivity activity, RecyclerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onLoadMore() {
        //需要加载数据了可以,自己实现 (比如网络请求)

        if (activity.autoRefreshEnabled) {
            // The no-argument Handler uses the looper of the calling thread, so the task runs on
            // the thread that delivered the scroll callback.
            new Handler().postDelayed(new LoadMoreErrorTask(this), 3000);
        }
    }

    @Override
    public void onLoadMoreStateChanged(int state) {
        //上拉加载状态改变
    }
}
