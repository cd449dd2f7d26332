/*
 * Binds one exchange history entry: a formatted purchase time plus a nested ListView of the gifts
 * in that entry. bindHistory stores the entry's records in histories, builds a HistoryAdapter over
 * them and resizes the nested list to the summed height of its rows. HistoryAdapter creates
 * GiftItemViewHolder rows that share this same list, so each row can tell whether it is the last
 * one.
 */
package app.exchange;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.exchange.bean.ExchangeHistoryInfo;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.ui.dialog.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ExchangeHistoryViewHolder extends BindableHolder {
    private TextView timeText;
    private ListView giftList;
    private List histories;

    @Override
    public void onBind(Object item, int position) {
        bindHistory((ExchangeHistoryInfo) item, position);
    }

    @Override
    public View createView() {
        View itemView = View.inflate(AppUtil.getAppContext(),
                                     R.layout.item_exchangehistory_info,
                                     null);

        this.timeText = (TextView) itemView.findViewById(R.id.tv_exchage_time);
        this.giftList = (ListView) itemView.findViewById(R.id.lv_exchangeGiftsHistory);

        return itemView;
    }

    public void bindHistory(ExchangeHistoryInfo historyInfo, int position) {
        // histories is set before the adapter is built because HistoryAdapter reads it whenever it
        // creates a row holder.
        this.histories = historyInfo.getRecords();
        // A null buy time leaves the previous text in place. Otherwise the value is turned into a
        // string and read as seconds.
        if (historyInfo.getBuyTime() != null) {
            this.timeText.setText("" + formatTime("" + historyInfo.getBuyTime()));
        }

        ExchangeHistoryViewHolder.HistoryAdapter adapter = new ExchangeHistoryViewHolder.HistoryAdapter(this.histories, this.giftList);
        this.giftList.setAdapter(adapter);
        // Runs after setAdapter because fitListHeight measures the rows of the list's current
        // adapter.
        this.fitListHeight(this.giftList);
    }

    // Sizes the nested list so all of its rows show inside the parent item.
    public void fitListHeight(ListView gView) {
        ListAdapter listAdapter = gView.getAdapter();
        // A list with no adapter keeps its current height.
        if (listAdapter != null) {
            int totalHeight = 0;

            for (int i = 0; i < listAdapter.getCount(); ++i) {
                // Each row is built fresh and measured unconstrained. Rows that are not
                // LinearLayouts add no height.
                View listItem = listAdapter.getView(i, null, gView);
                if (listItem != null && listItem instanceof LinearLayout) {
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }

            ViewGroup.LayoutParams params = gView.getLayoutParams();
            // Example: three 100 px rows with a 2 px divider give 300 + 2 × 2 = 304 px.
            params.height = totalHeight + gView.getDividerHeight() * (listAdapter.getCount() - 1);
            gView.setLayoutParams(params);
        }

    }

    // Formats a timestamp given in seconds.
    public static String formatTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long.valueOf(time).longValue();
        // The text must be a decimal integer that fits an int, otherwise parseInt throws
        // NumberFormatException. The value is multiplied by 1000L, so the product is a long; for
        // example, 60 becomes 60000 ms, one minute after the epoch, formatted in the default time
        // zone.
        int seconds = Integer.parseInt(time);
        return sdf.format(new Date(seconds * 1000L));
    }

    /**
     * An inner, non-static class, so createItemHolder can read the enclosing holder's histories.
     */
    class HistoryAdapter extends LoadMoreAdapter {
        public HistoryAdapter(List datas, AbsListView listView) {
            super(datas, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new GiftItemViewHolder(ExchangeHistoryViewHolder.this.histories);
        }
    }
}
