/*
 * Ends the pull-to-refresh state when run, by calling onRefreshComplete on the RefreshRecyclerView
 * of the listener's fragment.
 */
package com.mireno.game.activity.fragment;

class DelayedRefreshTask implements Runnable {

    final RecycleViewRefreshListener listener;

    DelayedRefreshTask(RecycleViewRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerView.onRefreshComplete();
    }
}
