package com.mireno.game.home.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.home.http.bean.OrderDetailBean;
import com.cyneno.common.StringUtil;

import app.ui.dialog.AppUtil;

/**
 * 可用优惠卷
 */
public class AvailableCouponItem extends BaseItem{
    private OrderDetailBean data;
    /**
     * Keeps its own typed reference to the bean, so binding needs no casts.
     */
    public AvailableCouponItem(OrderDetailBean t) {
        super(t);
        this.data = t;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.coupons_available_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        RelativeLayout rl_is_news_coupon =(RelativeLayout) vh.getView(R.id.rl_is_news_coupon);
        TextView tv_can_user_condition =(TextView) vh.getView(R.id.tv_can_user_condition);
        TextView tv_coupon_value =(TextView) vh.getView(R.id.tv_coupon_value);
        TextView tv_get_coupon_reasons =(TextView) vh.getView(R.id.tv_get_coupon_reasons);
        TextView tv_use_coupon_condition =(TextView) vh.getView(R.id.tv_use_coupon_condition);
        TextView tv_can_user_time =(TextView) vh.getView(R.id.tv_can_user_time);
        // Discount and amount both go through AppUtil.formatDecimal before they fill their format
        // strings.
        tv_coupon_value.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_price), AppUtil.formatDecimal(data.getDiscount())));
        tv_get_coupon_reasons.setText(data.getPayChannel());
        // The time line fills its two placeholders from remark and order number, in that order.
        tv_can_user_time.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time), data.getRemark(), data.getOrderNo()));
        tv_use_coupon_condition.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition), AppUtil.formatDecimal(data.getAmount())));
        // INVISIBLE rather than GONE keeps the row's space reserved when there is no coupon code.
        tv_can_user_condition.setVisibility(StringUtil.isEmptyOrNull(data.getCouponCode())? View.INVISIBLE :View.VISIBLE);
        if(!StringUtil.isEmptyOrNull(data.getCouponCode())){
            tv_can_user_condition.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_limiting_condition_tip),data.getCouponCode()));
        }
        // The badge shows only when status is exactly 1.
        rl_is_news_coupon.setVisibility(data.getStatus() != 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
