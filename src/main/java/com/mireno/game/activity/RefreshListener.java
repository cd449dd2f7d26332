/*
 * Pull-to-refresh handler. It shows a toast at once, and after 3000 ms it runs RefreshCompleteTask
 * to end the refresh; it reloads no data.
 */
package com.mireno.game.activity;

import android.os.Handler;

import com.mireno.game.views.RefreshRecyclerView;

class RefreshListener implements RefreshRecyclerView.OnRefreshRecyclerViewListener {
    final RecyclerViewActivity activity;

    RefreshListener(RecyclerViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.showToastAsync("下拉刷新了啊");
        new Handler().postDelayed(new RefreshCompleteTask(this), 3000);
    }
}
