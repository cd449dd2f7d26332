package com.mireno.game.base.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over BaseItems: the header rows, then the items, then the footer rows.
 * Each row's view type is its item's layout. A click on an item row is reported with the item's
 * index among the items.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<BaseItem> headers = new ArrayList<BaseItem>();
    private final List<BaseItem> items = new ArrayList<BaseItem>();
    private final List<BaseItem> footers = new ArrayList<BaseItem>();
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;

    /**
     * Replaces the items with the list's elements, which must be BaseItems.
     */
    public void setData(List list) {
        items.clear();
        if (list != null) {
            for (Object item : list) {
                items.add((BaseItem) item);
            }
        }
        notifyDataSetChanged();
    }

    public void addItem(BaseItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List list) {
        if (list != null) {
            for (Object item : list) {
                items.add((BaseItem) item);
            }
        }
        notifyDataSetChanged();
    }

    public void addHeader(BaseItem header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    /**
     * The header row becomes this one item.
     */
    public void setHeaderItem(BaseItem header) {
        headers.clear();
        headers.add(header);
        notifyDataSetChanged();
    }

    public void addFooter(BaseItem footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    /**
     * Removes the footer rows, such as a "loading more" line.
     */
    public void removeFooter() {
        footers.clear();
        notifyDataSetChanged();
    }

    /**
     * The footer row becomes this one item.
     */
    public void replaceFooter(BaseItem footer) {
        footers.clear();
        footers.add(footer);
        notifyDataSetChanged();
    }

    /**
     * Binds the item at this index again, which shows it in its unselected state.
     */
    public void resetItem(int index) {
        if (index >= 0 && index < items.size()) {
            notifyItemChanged(headers.size() + index);
        }
    }

    /**
     * Removes the items and the footers; the header stays.
     */
    public void clear() {
        items.clear();
        footers.clear();
        notifyDataSetChanged();
    }

    /**
     * Drops every row and the click listener, for a screen that is going away.
     */
    public void release() {
        headers.clear();
        items.clear();
        footers.clear();
        itemClickListener = null;
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    final void dispatchItemClick(View view, BaseViewHolder holder) {
        int index = holder.getAdapterPosition() - headers.size();
        if (itemClickListener != null && index >= 0 && index < items.size()) {
            itemClickListener.onItemClick(view, index);
        }
    }

    private BaseItem getItem(int position) {
        if (position < headers.size()) {
            return headers.get(position);
        }
        position -= headers.size();
        if (position < items.size()) {
            return items.get(position);
        }
        return footers.get(position - items.size());
    }

    @Override
    public int getItemCount() {
        return headers.size() + items.size() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getLayoutResource();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new ItemClickDispatcher(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        BaseItem item = getItem(position);
        item.onViewWillBind(recyclerView, position);
        item.onBindViewHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    /**
     * Told of a click on an item row, with the item's index among the items.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
