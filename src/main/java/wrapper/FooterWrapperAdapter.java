/*
 * Adds one footer row after all the rows of the wrapped adapter, so a list shows its rows and then
 * a load-more footer whose state callers set. Count, item and view type are all worked out from
 * the inner adapter's count. A WrappedDataObserver passes the inner adapter's change and
 * invalidation notices on to this adapter's own observers.
 */
package wrapper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import listadapter.BaseListAdapter;
import loadmore.LoadMoreView;

/**
 * Shows a list adapter's rows followed by one load-more footer. The footer keeps the state last
 * set with setFooterState (loading at first).
 */
public class FooterWrapperAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final BaseListAdapter innerAdapter;
    private final LoadMoreView footer = new LoadMoreView();

    public FooterWrapperAdapter(BaseListAdapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
        // Without this observer the wrapper's list would not refresh when the inner data changes.
        innerAdapter.registerDataSetObserver(new WrappedDataObserver(this));
    }

    public View getFooterView() {
        return footer.itemView;
    }

    /**
     * state is one of LoadMoreView's STATE_ values.
     */
    public void setFooterState(Integer state, int position) {
        footer.showState(state, position);
    }

    @Override
    public int getCount() {
        // The footer is always the last position. With three inner rows the count is 4, and
        // position 3 is the footer.
        return innerAdapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < innerAdapter.getCount() ? innerAdapter.getItem(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < innerAdapter.getCount() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return footer.itemView;
        }
        return innerAdapter.getView(position, convertView, parent);
    }
}
