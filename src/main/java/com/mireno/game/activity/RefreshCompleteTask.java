/*
 * Ends the pull-to-refresh state by calling onRefreshComplete on the activity's recycler view.
 * RefreshListener runs it after 3000 ms.
 */
package com.mireno.game.activity;

class RefreshCompleteTask implements Runnable {
    final RefreshListener refreshListener;

    RefreshCompleteTask(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public void run() {
        refreshListener.activity.recyclerView.onRefreshComplete();
    }
}
