/*
 * Shows one combo held on a shop card as a list row: its name, remaining uses and either a
 * not-yet-used label or the validity line. Views are looked up again on each bind and kept in
 * fields, while the bean is fixed at construction.
 */
package com.mireno.game.card.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.card.http.bean.ShopCardSmallItemBean;
import com.cyneno.common.StringUtil;

import app.ui.dialog.TextFormatUtil;

/**
 * 套餐详情
 */

public class ShopCardSamllItem extends BaseItem {
    private TextView mTv_shop_name;
    private TextView mTv_card_number;
    private TextView mTv_card_time;
    private TextView mTv_can_use;
    private ShopCardSmallItemBean data;

    public ShopCardSamllItem(ShopCardSmallItemBean shopCardSmallItemBean) {
        super(shopCardSmallItemBean);
        data = shopCardSmallItemBean;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_card_detail_small_layout;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        mTv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        mTv_card_number = (TextView) holder.getView(R.id.tv_card_number);
        mTv_card_time = (TextView) holder.getView(R.id.tv_card_time);
        mTv_can_use = (TextView) holder.getView(R.id.tv_can_use);

        mTv_shop_name.setText(data.getCardName());

        // Exactly -1 fills the template with "不限" instead of a number; e.g. resTimes 5 fills it
        // with 5.
        if (data.getResTimes() == -1) {
            TextFormatUtil.setFormattedText(mTv_card_number, R.string.game_nomal_item_card_detail_number_tip, "不限");
        } else {
            TextFormatUtil.setFormattedText(mTv_card_number, R.string.game_nomal_item_card_detail_number_tip, data.getResTimes());
        }

        // Null or empty lastUpdate counts as unused: the can-use label shows and the time line is
        // hidden, so days and endTime are not read.
        if (StringUtil.isEmptyOrNull(data.getLastUpdate())) {
            //未使用过
            mTv_can_use.setVisibility(View.VISIBLE);
            mTv_card_time.setVisibility(View.GONE);
        } else {
            //已使用过
            mTv_can_use.setVisibility(View.GONE);
            // Only exactly -1 shows "不限"; any other days, other negatives included, shows endTime,
            // and a null endTime prints as "null" through the string concatenation.
            if (data.getDays() == -1) {
                TextFormatUtil.setFormattedText(mTv_card_time, R.string.game_nomal_card_time_tip, "不限");
            } else {
                TextFormatUtil.setFormattedText(mTv_card_time, R.string.game_nomal_card_time_tip, data.getEndTime() + "");
            }
            mTv_card_time.setVisibility(View.VISIBLE);
        }
    }
}
