/*
 * List adapter for the notification categories, with two kinds of row. reflashUI replaces the
 * items, or on null or empty input switches to a no-data mode in which the adapter reports a
 * single row drawn by a shared CommonNoDataView. setListview must be called before a no-data row
 * is shown, because it creates that view and sizes it to the list before each draw. Normal rows
 * are inflated once, tagged with a ViewHolder, and rebound from the LastSystemNotify at their
 * position on every getView.
 */
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.model.LastSystemNotify;
import com.cyneno.common.DateUtil;
import com.cyneno.common.ui.CommonNoDataView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotifyListItemAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;

    private final int TYPE_NORMAL_ITEM = 0;
    private final int TYPE_NO_DATA = 1;

    /**
     * Raw list of LastSystemNotify items. A no-data refresh does not clear it; it is only hidden
     * behind isNoData.
     */
    private List notifys = new ArrayList();

    protected boolean isNoData = false;
    /**
     * The single instance returned as the no-data row, created in initNoData.
     */
    CommonNoDataView mFireNoDataView;

    public NotifyListItemAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setListview(ListView listview) {
        initNoData(listview);
    }

    private void initNoData(ListView listview) {
        mFireNoDataView = new CommonNoDataView(context);
        // Before every draw, the list's current width and height are copied into the empty view's
        // layout params so it fills the list. Returning true lets the draw go ahead.
        listview.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                ViewGroup.LayoutParams lp = mFireNoDataView.getLayoutParams();
                lp.width = listview.getWidth();
                lp.height = listview.getHeight();
                mFireNoDataView.setLayoutParams(lp);
                return true;
            }
        });
    }

    public void reflashUI(List items) {
        // Null or empty input leaves the old items in notifys but hides them, because every getter
        // checks isNoData first.
        if (items == null || items.size() == 0) {
            isNoData = true;
            notifyDataSetChanged();
            return;
        }

        isNoData = false;
        notifys.clear();
        notifys.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // In no-data mode the placeholder is the only row, so zero items gives a count of 1.
        return isNoData ? 1 : notifys.size();
    }

    @Override
    public LastSystemNotify getItem(int position) {
        // Returns null for the placeholder row, so callers such as click handlers must check for
        // null.
        return isNoData ? null : (LastSystemNotify) notifys.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isNoData ? TYPE_NO_DATA : TYPE_NORMAL_ITEM;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types, matching TYPE_NORMAL_ITEM and TYPE_NO_DATA, make the ListView recycle each
        // kind separately, so a placeholder view is never passed back as a normal row.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == TYPE_NORMAL_ITEM) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.fire_im_notify_list_item, null);
                ViewHolder holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            LastSystemNotify item = getItem(position);
            // The holder is read from the tag both for freshly inflated and for recycled rows.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            initializeViews(item, holder);
        } else if (type == TYPE_NO_DATA) {
            if (convertView == null) {
                // A recycled placeholder is returned as it is; otherwise the shared no-data view
                // is used.
                convertView = this.mFireNoDataView;
            }
        }

        return convertView;
    }

    private void initializeViews(LastSystemNotify item, ViewHolder holder) {
        // The type selects the icon and title: 0 is system, 3 is actor, 1 is order. Any other type
        // leaves whatever the recycled row already showed.
        switch (item.getType()) {
            case 0: {
                holder.avatar.setImageResource(R.drawable.fire_im_notify_system);
                holder.name.setText(R.string.fire_im_notify_system);
            }
            break;
            case 3: {
                holder.avatar.setImageResource(R.drawable.fire_im_notify_actor);
                holder.name.setText(R.string.fire_im_notify_actor);
            }
            break;
            case 1: {
                holder.avatar.setImageResource(R.drawable.fire_im_notify_order);
                holder.name.setText(R.string.fire_im_notify_order);
            }
            break;
            default:
                break;
        }

        // A count of zero or less hides the badge with INVISIBLE, so it still keeps its layout
        // space.
        if (item.getUnReadedCount() > 0) {
            holder.unreadMsgNumber.setText(String.valueOf(item.getUnReadedCount()));
            holder.unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            holder.unreadMsgNumber.setVisibility(View.INVISIBLE);
        }

        // A time of 0 or less shows empty text instead of a formatted date. A positive value is
        // used as epoch milliseconds.
        if (item.getLastTime() > 0) {
            holder.time.setText(DateUtil.formatSmartTime(new Date(item.getLastTime())));
        } else {
            holder.time.setText("");
        }

        holder.message.setText(item.getLastNotify());
    }

    /**
     * Caches the five child views, which are looked up once per inflated row.
     */
    protected class ViewHolder {
        private ImageView avatar;
        private TextView unreadMsgNumber;
        private TextView name;
        private TextView time;
        private TextView message;

        public ViewHolder(View rootView) {
            avatar = (ImageView) rootView.findViewById(R.id.avatar);
            name = (TextView) rootView.findViewById(R.id.name);
            message = (TextView) rootView.findViewById(R.id.message);
            time = (TextView) rootView.findViewById(R.id.time);
            unreadMsgNumber = (TextView) rootView.findViewById(R.id.unread_msg_number);
        }
    }
}
