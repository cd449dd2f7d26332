/*
 * Adds one footer row after the data items of a list adapter. getView reuses holders through the
 * view tag. Item holders come from the subclass's createItemHolder, and the footer uses a single
 * lazily created LoadMoreView. The footer state is picked from hasMore and from the loading and
 * failed flags, which callers set before the list redraws.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

import loadmore.LoadMoreView;

public abstract class LoadMoreAdapter extends BaseListAdapter {

    public static final int TYPE_FOOTER = 0;
    public static final int TYPE_ITEM = 1;
    private LoadMoreView footerLoader;
    private List list;
    private boolean loading;
    private boolean failed;
    private AbsListView listView;
    private List sourceList;

    public List getList() {
        return sourceList;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public LoadMoreAdapter(List sourceList, AbsListView listView) {
        super(sourceList);
        this.listView = listView;
        this.sourceList = sourceList;
    }

    @Override
    public int getViewTypeCount() {
        // One extra type for the footer, so the list never hands a footer view to an item row as
        // convertView.
        return super.getViewTypeCount() + 1;
    }


    @Override
    public int getCount() {
        // The footer is counted as one more row; with 5 items the count is 6, and position 5 is
        // the footer.
        return super.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer, so every earlier position is treated as a data
        // item.
        if (position == getCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int type = getItemViewType(position);

        BindableHolder holder;
        if (convertView == null) {
            if (type == TYPE_FOOTER) {
                holder = getFooterLoader();
            } else {
                holder = createItemHolder();
            }
        } else {
            // The tag was set by the BindableHolder constructor, so a recycled view leads back to
            // its holder.
            holder = (BindableHolder) convertView.getTag();
        }

        if (type == TYPE_FOOTER) {
            // hasMore returns false in this class, so the footer gets STATE_HIDDEN unless a
            // subclass overrides it.
            if (hasMore()) {
                if (isLoading()) {
                    if (isFailed()) {
                        footerLoader.onBind(Integer.valueOf(LoadMoreView.STATE_NEARBY), position);
                    } else {
                        footerLoader.onBind(Integer.valueOf(LoadMoreView.STATE_END), position);
                    }
                } else {
                    footerLoader.onBind(Integer.valueOf(LoadMoreView.STATE_LOADING), position);
                }
            } else {
                footerLoader.onBind(Integer.valueOf(LoadMoreView.STATE_HIDDEN), position);
            }
        } else {
            // Data positions match list indexes directly, because the footer comes after the last
            // item.
            holder.bind(dataList.get(position), position);
        }
        return holder.itemView;
    }

    public LoadMoreView getFooterLoader() {
        // Created on first use and kept, because footer states are always bound through this
        // field.
        if (footerLoader == null) {
            footerLoader = new LoadMoreView();
        }
        return footerLoader;
    }

    //判断是否还有更多
    public boolean hasMore() {
        return false;
    }

    /**
     * Called only when no recycled view exists for an item row; the new holder's view is what
     * getView returns.
     */
    public abstract BindableHolder createItemHolder();
}
