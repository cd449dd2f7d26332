package com.mireno.game.home.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.home.http.bean.OrderDetailBean;
import com.cyneno.common.StringUtil;

import app.ui.dialog.AppUtil;

/**
 * 历史优惠卷
 */
public class DoNotUseCouponItem extends BaseItem{
    private OrderDetailBean data;
    private int fall_due_coupons;
    /**
     * fall_due_coupons is a row position, not a count; binding compares it with position.
     */
    public DoNotUseCouponItem(OrderDetailBean t,int fall_due_coupons) {
        super(t);
        this.data = t;
        this.fall_due_coupons = fall_due_coupons;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.historical_coupon_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        TextView tv_can_user_condition =(TextView) vh.getView(R.id.tv_can_user_condition);
        TextView tv_coupon_value =(TextView) vh.getView(R.id.tv_coupon_value);
        TextView tv_get_coupon_reasons =(TextView) vh.getView(R.id.tv_get_coupon_reasons);
        TextView tv_use_coupon_condition =(TextView) vh.getView(R.id.tv_use_coupon_condition);
        TextView tv_can_user_time =(TextView) vh.getView(R.id.tv_can_user_time);
        ImageView tv_coupon_status =(ImageView) vh.getView(R.id.tv_coupon_status);
        LinearLayout ll_ishow_historical =(LinearLayout) vh.getView(R.id.ll_ishow_historical);

        tv_get_coupon_reasons.setText(data.getPayChannel());
        tv_coupon_value.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_price), AppUtil.formatDecimal(data.getDiscount())));
        tv_can_user_time.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time), data.getRemark(), data.getOrderNo()));
        tv_use_coupon_condition.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition), AppUtil.formatDecimal(data.getAmount())));
        // A total count of exactly 1 picks the used icon; every other value gets the no-effect
        // icon.
        tv_coupon_status.setImageResource(data.getTotalCount() == 1 ? R.mipmap.small_already_use_icon : R.mipmap.small_has_no_effect_icon);
        // Only the row whose position equals fall_due_coupons shows this section, so at most one
        // row does. Every other bind sets it back to GONE.
        ll_ishow_historical.setVisibility(fall_due_coupons == position ? View.VISIBLE : View.GONE);
        tv_can_user_condition.setVisibility(StringUtil.isEmptyOrNull(data.getCouponCode())? View.INVISIBLE :View.VISIBLE);
        if(!StringUtil.isEmptyOrNull(data.getCouponCode())){
            // The code is shown on its own here, not inside the limiting-condition format string
            // used by AvailableCouponItem.
            tv_can_user_condition.setText(data.getCouponCode());
        }
    }
}
