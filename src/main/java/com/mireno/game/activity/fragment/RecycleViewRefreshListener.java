/*
 * Handles a pull to refresh on RecycleViewFragment. It queues a toast through the fragment, then
 * uses a new Handler bound to the calling thread's looper to run DelayedRefreshTask 3000 ms later,
 * which ends the refresh.
 */
package com.mireno.game.activity.fragment;

import android.os.Handler;

import com.mireno.game.views.RefreshRecyclerView;

class RecycleViewRefreshListener implements
        RefreshRecyclerView.OnRefreshRecyclerViewListener {

    final RecycleViewFragment fragment;

    RecycleViewRefreshListener(RecycleViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

        fragment.showToastAsync("下拉刷新了啊");
        // 三秒后结束刷新
        new Handler().postDelayed(new DelayedRefreshTask(this), 3000);
    }
}
