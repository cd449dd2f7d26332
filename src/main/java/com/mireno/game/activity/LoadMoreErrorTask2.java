/*
 * Runnable that appends one load-more-error footer item to the adapter and then calls
 * notifyDataChanged. Each run adds another footer, since nothing checks whether one is already
 * there.
 */
package com.mireno.game.activity;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;

class LoadMoreErrorTask2 implements Runnable {

	final RecyclerViewActivity activity;
	final RecyclerAdapter adapter;

	LoadMoreErrorTask2(RecyclerViewActivity activity, RecyclerAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.addItem(new SimpleItem(R.layout.layout_small_laodmore_error));
		adapter.notifyDataChanged();
	}
}
