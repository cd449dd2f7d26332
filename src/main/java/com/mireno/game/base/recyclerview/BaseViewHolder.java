/*
 * Row holder that remembers each findViewById result in a SparseArray keyed by id, so later binds
 * of a recycled row skip the search through the view tree.
 */
package com.mireno.game.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * Holder of one RecyclerAdapter row; looked-up child views are cached by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<View>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View findViewById(int id) {
        View view = views.get(id);
        // A null result is stored as well, but get returns null for it, so that id is searched
        // again on the next call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findViewById(id);
    }
}
