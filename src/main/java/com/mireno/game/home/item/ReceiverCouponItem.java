package com.mireno.game.home.item;

import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.home.http.bean.ReceivedCoupon;

import app.ui.dialog.AppUtil;

import java.text.DecimalFormat;

/**
 * 商家发放的优惠券
 */
public class ReceiverCouponItem extends BaseItem{
    private ReceivedCoupon coupon;
    public ReceiverCouponItem(ReceivedCoupon t) {
        super(t);
        this.coupon = t;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_receiver_coupon_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder vh, int position) {
        TextView tv_coupon_money =(TextView) vh.getView(R.id.tv_coupon_money);
        TextView tv_coupon_use_codition =(TextView)vh.getView(R.id.tv_coupon_use_codition);
        TextView tv_shop_name =(TextView) vh.getView(R.id.tv_shop_name);
        TextView tv_time =(TextView) vh.getView(R.id.tv_time);
        // #.## drops trailing zeros and keeps up to two decimals: 10.0 shows "10", 12.5 shows
        // "12.5", 3.456 shows "3.46".
        DecimalFormat df = new DecimalFormat("#.##");
        tv_coupon_money.setText(df.format(coupon.getMoney()));
        // This overwrites the text set just above. 999 still shows "999", while 999.01 shows
        // "999+".
        if(coupon.getMoney() > 999){
            tv_coupon_money.setText("999+");
        }
        tv_shop_name.setText(coupon.getShopName());
        tv_time.setText(String.format(AppUtil.getAppResources().getString(R.string.game_nomal_coupon_available_time),coupon.getStartTime(),coupon.getEndTime()));
        // The threshold uses the same pattern but has no 999 cap.
        String use_codition = String.format(AppUtil.getAppResources().getString(R.string.game_nomal_use_coupon_condition),df.format(coupon.getUseCondition()));
        tv_coupon_use_codition.setText(use_codition);

    }
}
