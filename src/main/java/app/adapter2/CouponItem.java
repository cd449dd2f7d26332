/*
 * Fills one available-coupon row from an OrderDetailBean. createView inflates the layout and
 * caches the views, and onBind casts the item and calls bindCoupon. Each text comes from a string
 * resource format filled with bean values: discount for the value, pay channel for the reason,
 * remark and order number for the time, and amount for the condition. The tip text and the
 * new-coupon marker are shown or hidden per item.
 */
package app.adapter2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.ui.dialog.AppUtil;

import com.mireno.game.R;
import com.mireno.game.home.http.bean.OrderDetailBean;
import com.cyneno.common.StringUtil;

public class CouponItem extends BindableHolder{
    private RelativeLayout newCouponLayout;
    private TextView conditionTipText;
    private TextView valueText;
    private TextView reasonText;
    private TextView conditionText;
    private TextView timeText;
    @Override
    public void onBind(Object item, int pos){
        bindCoupon((OrderDetailBean) item,pos);
    }

    @Override
    public View createView(){
        View convertView = View.inflate(AppUtil.getAppContext(), R.layout.coupons_available_item, null);
        newCouponLayout = (RelativeLayout) convertView.findViewById(R.id.rl_is_news_coupon);//是否是新优惠券

        //条件提示
        conditionTipText = (TextView) convertView.findViewById(R.id.tv_can_user_condition);
        valueText = (TextView) convertView.findViewById(R.id.tv_coupon_value);
        reasonText = (TextView) convertView.findViewById(R.id.tv_get_coupon_reasons);
        conditionText = (TextView) convertView.findViewById(R.id.tv_use_coupon_condition);
        timeText = (TextView) convertView.findViewById(R.id.tv_can_user_time);
        return convertView;
    }

    public void bindCoupon(OrderDetailBean detail, int pos){
        String nomalCouponPrice = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_price);
        // The discount goes through AppUtil.formatDecimal before it is inserted into the resource
        // format.
        valueText.setText(String.format(nomalCouponPrice, AppUtil.formatDecimal(detail.getDiscount())));
        reasonText.setText(detail.getPayChannel());
        //过期时间
        String nomalCouponAvailableTime = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time);
        // The resource's placeholders receive the remark first and the order number second.
        timeText.setText(String.format(nomalCouponAvailableTime, detail.getRemark(), detail.getOrderNo()));
        //使用条件提示
        String nomalUseCouponCondition = AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition);
        conditionText.setText(String.format(nomalUseCouponCondition, AppUtil.formatDecimal(detail.getAmount())));
        // INVISIBLE keeps the tip's space, so rows with and without a coupon code keep the same
        // layout.
        conditionTipText.setVisibility(StringUtil.isEmptyOrNull(detail.getCouponCode()) ? View.INVISIBLE : View.VISIBLE);
        //使用条件
        if (!StringUtil.isEmptyOrNull(detail.getCouponCode())) {
            String nomalCouponLimitingConditionTip = AppUtil.getAppResources().getString(R.string.game_nomal_coupon_limiting_condition_tip);
            conditionTipText.setText(String.format(nomalCouponLimitingConditionTip, detail.getCouponCode()));
        }
        // Status 1 shows the marker; any other value hides it and keeps its space.
        newCouponLayout.setVisibility(detail.getStatus() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
