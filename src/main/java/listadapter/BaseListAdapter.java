package listadapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import java.util.List;

import app.adapter.BindableHolder;

/**
 * A list adapter over a List whose rows are BindableHolders: createViewHolder makes a row, and
 * each element is bound to it. isPagingEnabled tells a footer wrapper that the list loads more
 * pages.
 */
public abstract class BaseListAdapter extends app.adapter.BaseListAdapter {

    /**
     * @param listView the list that shows the rows; the rows need nothing from it
     */
    public BaseListAdapter(List dataset, AbsListView listView) {
        super(dataset);
    }

    public abstract BindableHolder createViewHolder();

    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindableHolder holder;
        if (convertView == null) {
            holder = createViewHolder();
        } else {
            holder = (BindableHolder) convertView.getTag();
        }
        holder.bind(dataList.get(position), position);
        return holder.itemView;
    }
}
