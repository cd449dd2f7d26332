package com.mireno.game.activity;

class RefreshCompleteTask implements Runnable {
    final RefreshListener outer;

    RefreshCompleteTask(RefreshListener refreshListener) {
        this.outer = refreshListener;
    }

    @Override
    public void run() {
        // Ends the pull-to-refresh state. The list data is left unchanged.
        outer.activity.recyclerView.onRefreshComplete();
    }
}
