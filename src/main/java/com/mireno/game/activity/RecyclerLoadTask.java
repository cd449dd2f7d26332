/*
 * Delayed task that gives the activity's item list to the adapter and asks it to redraw.
 * RecyclerViewActivity schedules it 3000 ms after setup to simulate a data load.
 */
package com.mireno.game.activity;

import com.mireno.game.base.recyclerview.RecyclerAdapter;

class RecyclerLoadTask implements Runnable {
    final RecyclerViewActivity activity;
    final RecyclerAdapter adapter;

    RecyclerLoadTask(RecyclerViewActivity activity, RecyclerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.setData(activity.items);
        adapter.notifyDataChanged();
    }
}
