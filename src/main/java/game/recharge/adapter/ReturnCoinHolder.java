/*
 * Displays one flow record row with its time, amount and reason. createView must run before bind,
 * because bind writes into the TextViews that createView caches. formatTime turns the seconds
 * timestamp into text.
 */
package game.recharge.adapter;

import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.recharge.http.bean.FlowRecord;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReturnCoinHolder extends BindableHolder {
    private TextView timeView;
    private TextView countView;
    private TextView reasonView;

    @Override
    public void onBind(Object data, int position) {
        bind((FlowRecord) data, position);
    }

    @Override
    public View createView() {
        View view = View.inflate(AppUtil.getAppContext(), R.layout.item_return_coin_info, null);
        timeView = (TextView) view.findViewById(R.id.tv_return_time);
        countView = (TextView) view.findViewById(R.id.tv_return_bishu);
        reasonView = (TextView) view.findViewById(R.id.tv_why);
        return view;
    }

    public void bind(FlowRecord bean, int position) {
        String s = "";
        // createTime is converted to text and then parsed back. A null value becomes "null", which
        // makes formatTime throw NumberFormatException.
        String formatTime = formatTime(bean.getCreateTime() + "");
        timeView.setText(formatTime);
        s = bean.getAmount() + "";
        countView.setText(s);
        s = bean.getReason() + "";
        reasonView.setText(s);
    }

    // time is given in seconds
    public static String formatTime(String time) {
        // Formats with the device's default time zone and locale; for example, "60" gives one
        // minute past the epoch in local time.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long withheldCoinsTime = 0;
        withheldCoinsTime = Long.valueOf(time);
        // The seconds value must be plain decimal digits that fit in an int, or parseInt throws.
        int seconds = Integer.parseInt(time);
        // Multiplying by 1000L uses long arithmetic, so large second counts don't overflow when
        // converted to milliseconds.
        return simpleDateFormat.format(new Date(seconds * 1000L));
    }
}
