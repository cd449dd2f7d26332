package app.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a List: one row per element, the element is the row's item. Subclasses
 * build the rows in getView.
 */
public abstract class BaseListAdapter extends BaseAdapter {

    protected List dataList;

    public BaseListAdapter(List dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
