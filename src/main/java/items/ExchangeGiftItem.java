/*
 * Renders one gift row of an exchange record. createView inflates a small row layout and keeps its
 * two TextViews, and onBind casts the row data to ExchangeLogInfoBean and hands it to bindView.
 */
package items;

import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;

import app.adapter.BindableHolder;
import app.bean.ExchangeLogInfoBean;
import app.ui.dialog.AppUtil;

public class ExchangeGiftItem extends BindableHolder {

    @Override
    public void onBind(Object data, int position) {
        bindView((ExchangeLogInfoBean) data, position);
    }

    private TextView giftName;
    private TextView couponCount;

    @Override
    public View createView() {
        View v = View.inflate(AppUtil.getAppContext(), R.layout.item_exchange_record_small_layout,null);
        giftName = (TextView) v.findViewById(R.id.tv_gifts_name);
        couponCount = (TextView) v.findViewById(R.id.tv_gifts_number);
        return v;
    }

    /**
     * Depends on createView having run first, because it writes to the TextViews that createView
     * looks up. The gift text is a format string filled with the name and then the exchange
     * amount; the coupon text takes the cost alone.
     */
    public void bindView(ExchangeLogInfoBean data, int position) {
        String exchangeName = AppUtil.getAppResources().getString(R.string.game_nomal_gift_name_number);
        giftName.setText(String.format(exchangeName, data.getName(), data.getExchangeAmount()));//返回的是String类型的
        String couponName = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_number);
        couponCount.setText(String.format(couponName, data.getCost()));
    }
}
