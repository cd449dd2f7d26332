/*
 * Turns RecyclerView scroll callbacks into paging events, and both need a LinearLayoutManager;
 * with any other manager only onLoadMoreStateChanged fires. The listener keeps one piece of state,
 * the last first-visible position it reported.
 */
package com.mireno.game.base.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Scroll listener of a paged list: onLoadMore when the list comes to rest on its last row,
 * onPageSelected with the first visible row whenever that changes, onLoadMoreStateChanged with
 * each new scroll state.
 */
public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {

    /**
     * Starts at NO_POSITION (-1), so the first scroll that has a real first row always reports it.
     */
    private int firstVisible = RecyclerView.NO_POSITION;

    public abstract void onLoadMore();

    public void onLoadMoreStateChanged(int state) {
    }

    public void onPageSelected(int page) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Called before any check, so subclasses see every state, including dragging and settling.
        onLoadMoreStateChanged(newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Needs the idle state and a non-empty adapter: with 20 rows it fires once row 19 is
        // visible. It fires again each time the list comes to rest there, so a subclass must
        // ignore repeated calls while a load is running.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager
                && adapter != null && adapter.getItemCount() > 0
                && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // Can be NO_POSITION when no row is laid out, and that value is then reported like any
            // other.
            int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
            if (first != firstVisible) {
                firstVisible = first;
                onPageSelected(first);
            }
        }
    }
}
