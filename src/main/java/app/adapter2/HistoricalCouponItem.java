/*
 * Fills one row of the past-coupon list from an OrderDetailBean, with the same value, reason, time
 * and condition texts as the available-coupon row. It also shows a status icon, and expands a
 * history section only on the row matching the index fixed at construction. createView has to run
 * before bindCoupon, because it sets the view fields bindCoupon writes to.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.OrderDetailBean;
import com.cyneno.common.StringUtil;

public class HistoricalCouponItem extends BindableHolder{
    private LinearLayout historyLayout;
    /**
     * Set only by the constructor, so which row is expanded stays the same for this holder; a
     * value that matches no position expands none.
     */
    private int selectedIndex;
    private TextView conditionTipText;
    private TextView valueText;
    private TextView reasonText;
    private TextView conditionText;
    private TextView timeText;
    private ImageView statusIcon;
    public HistoricalCouponItem(int selectedIndex){
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onBind(Object item,int pos){
        bindCoupon((OrderDetailBean) item,pos);
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.historical_coupon_item, null);
        //条件提示
        conditionTipText = (TextView) convertView.findViewById(R.id.tv_can_user_condition);
        valueText = (TextView) convertView.findViewById(R.id.tv_coupon_value);
        reasonText = (TextView) convertView.findViewById(R.id.tv_get_coupon_reasons);
        conditionText = (TextView) convertView.findViewById(R.id.tv_use_coupon_condition);
        timeText = (TextView) convertView.findViewById(R.id.tv_can_user_time);
        statusIcon = (ImageView) convertView.findViewById(R.id.tv_coupon_status);
        historyLayout = (LinearLayout) convertView.findViewById(R.id.ll_ishow_historical);
        return convertView;
    }

    public void bindCoupon(OrderDetailBean detail, int pos){
        reasonText.setText(detail.getPayChannel());
        String nomalCouponPrice = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_price);
        valueText.setText(String.format(nomalCouponPrice, AppUtil.formatDecimal(detail.getDiscount())));
        //过期时间
        String nomalCouponAvailableTime = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time);
        // The remark fills the first placeholder of the time format and the order number the
        // second.
        timeText.setText(String.format(nomalCouponAvailableTime, detail.getRemark(), detail.getOrderNo()));

        //使用条件提示
        String nomalUseCouponCondition = AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition);
        // The amount is formatted through AppUtil.formatDecimal before it is inserted.
        conditionText.setText(String.format(nomalUseCouponCondition, AppUtil.formatDecimal(detail.getAmount())));

        //已使用
        statusIcon.setImageResource(detail.getTotalCount() == 1 ? R.mipmap.small_already_use_icon : R.mipmap.small_has_no_effect_icon);
        // GONE frees the space, so only one row grows; e.g. with selectedIndex 2 only the third
        // row shows its history layout.
        historyLayout.setVisibility(selectedIndex == pos ? View.VISIBLE : View.GONE);

        conditionTipText.setVisibility(StringUtil.isEmptyOrNull(detail.getCouponCode()) ? View.INVISIBLE : View.VISIBLE);
        // The coupon code is shown as raw text here, not through a string resource format as in
        // the available-coupon row.
        if (!StringUtil.isEmptyOrNull(detail.getCouponCode())) {
            conditionTipText.setText(detail.getCouponCode());
        }
    }
}
