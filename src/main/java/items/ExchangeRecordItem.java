/*
 * Renders one exchange record row that holds a nested list of gifts. createView looks up the shop,
 * time and type views and the inner ListView. bindView fills the text and picks the type tip from
 * the coin count. It then attaches a GiftsHistoryAdapter whose rows are ExchangeGiftItem holders,
 * and resizes the inner list so every measured row shows without scrolling.
 */
package items;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.R;
import com.cyneno.common.DateUtil;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.bean.MineExchangeLogBean;
import app.ui.dialog.AppUtil;

import java.util.Date;
import java.util.List;

public class ExchangeRecordItem extends BindableHolder {

    @Override
    public void onBind(Object data, int position) {
        bindView((MineExchangeLogBean) data, position);
    }

    /** * 店铺名称 */
    private TextView shopName;
    /** *兑换时间 */
    private TextView exchangeTime;
    /** * 兑换种类 */
    private TextView exchangeType;
    /** * 礼品详细 */
    private ListView giftsList;

    @Override
    public View createView() {
        View v = View.inflate(AppUtil.getAppContext(), R.layout.item_exchange_record_layout,null);
        exchangeType = (TextView) v.findViewById(R.id.tv_exchage_type);
        shopName = (TextView) v.findViewById(R.id.tv_shop_name);
        exchangeTime = (TextView) v.findViewById(R.id.tv_exchage_time);
        giftsList = (ListView) v.findViewById(R.id.lv_exchangeGiftsHistory);
        return v;
    }

    public void bindView(MineExchangeLogBean data, int position) {
        shopName.setText("" + data.getStoreName());
        // The exchange time is turned into text first, so formatTime receives a string of seconds;
        // any value it cannot parse gives an empty label.
        exchangeTime.setText(formatTime("" + data.getExchangeTime()));
        // A coin count of exactly zero selects the first tip string; any other value, including a
        // negative one, selects the second.
        if (data.getCoins() == 0) {
            exchangeType.setText(AppUtil.getAppResources().getString(R.string.game_name_on_font_exchange_tip));
        } else {
            exchangeType.setText(AppUtil.getAppResources().getString(R.string.game_name_on_line_exchange_tip));
        }
        GiftsHistoryAdapter adapter = new GiftsHistoryAdapter(data.getItems(), giftsList);
        giftsList.setAdapter(adapter);
        // Must come after setAdapter, because adjustListHeight reads the adapter back from the
        // list; before that it would find no adapter and return without resizing.
        adjustListHeight(giftsList);
    }

    /** * 时间格式转换 */
    public static String formatTime(String createTime) {
        String time = "";
        try {
            // Integer.parseInt throws on text that is not a number or is outside the int range,
            // and the catch then leaves the result empty.
            int start = Integer.parseInt(createTime);
            // Multiplying by a long literal does the product in long arithmetic, so 1500000000
            // seconds becomes 1500000000000 ms without int overflow.
            long startTime = start * 1000L;
            time = DateUtil.formatSmartTime(new Date(startTime)); //时间格式转换
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /** * 礼品列表的adapter */
    class GiftsHistoryAdapter extends LoadMoreAdapter {

        public GiftsHistoryAdapter(List items, AbsListView listView) {
            super(items, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            // Each row of the inner gift list is bound by its own ExchangeGiftItem.
            return new ExchangeGiftItem();

        }
    }

    /** * 动态设置listview的高度 * @param listView */
    public void adjustListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        if (listAdapter == null) {
            return;
        }
        // Adds up the measured height of each adapter row; only rows that are LinearLayouts are
        // counted, and any other view adds nothing.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
//            当View成品模式为fill_parent的时候，调用measure(0, 0)方法才可以获取到该View的实际宽度和高度
//            当View的成品模式为固定或者为 wrap_content 的时候就不需要调用measure(0,0)方法了，可直接获取。
            if (listItem != null) {
                if (listItem instanceof LinearLayout) {
                    // measure(0, 0) passes UNSPECIFIED specs, so the row reports its natural size.
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }
            }
        }
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        // Adds one divider between each pair of rows: three rows of 100 px with a 2 px divider
        // give 300 + 2 × 2 = 304.
        layoutParams.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(layoutParams);
    }
}
