/*
 * Renders one card type as a list row: its name, an info text and a grid of its recharge combos.
 * Each bind wires the info text to CardMealInfoClickListener and the grid to
 * CardMealSelectListener, which posts the chosen combo and repaints the grid selection. The nested
 * CardMealAdapter fills each grid cell from a CardMealSmallBean, keeping a view holder in the
 * cell's tag for reuse.
 */
package com.mireno.game.card.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.card.http.bean.CardMealSmallBean;
import com.mireno.game.card.http.bean.CardMealsInfoBean;
import com.cyneno.common.ui.AutoHeightGridView;

import app.adapter.BaseListAdapter;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextFormatUtil;

import java.util.List;

/**
 * 充值金额选择
 */
public class CardMealInfoItem extends BaseItem {
    CardMealsInfoBean mealsInfoBean;
    /**
     * Reassigned on every bind; CardMealSelectListener reads it at tap time, so it points at the
     * grid from this item's latest bind.
     */
    AutoHeightGridView mGv_card_info;

    public CardMealInfoItem(CardMealsInfoBean cardMealsInfoBean) {
        super(cardMealsInfoBean);
        mealsInfoBean = cardMealsInfoBean;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_card_rechange_meal_layout;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView tv = (TextView) holder.getView(R.id.tv_card_name);
        TextView tv_card_info = (TextView) holder.getView(R.id.tv_card_info);
        tv_card_info.setOnClickListener(new CardMealInfoClickListener(this));
        tv.setText(mealsInfoBean.getCardName());
        mGv_card_info = (AutoHeightGridView) holder.getView(R.id.gv_card_info);
        // Built anew on every bind from the bean's current combo list.
        CardMealAdapter cardMealAdapter = new CardMealAdapter(mealsInfoBean.getCardMealSmallLists());
        mGv_card_info.setAdapter(cardMealAdapter);
        // Captures the row position, which the listener sends as the quantity.
        mGv_card_info.setOnItemClickListener(new CardMealSelectListener(this, position));
    }

    static class CardMealViewHolder {
        LinearLayout llMealBg;
        // 小额充值
        TextView tvCost;
        // 使用天数
        TextView tvCount;
    }

    public class CardMealAdapter extends BaseListAdapter {
        List meals;

        CardMealAdapter(List meals) {
            super(meals);
            this.meals = meals;
        }

        @Override
        @SuppressLint({"WrongConstant", "SetTextI18n"})
        public View getView(int position, View convertView, ViewGroup parent) {

            CardMealViewHolder holder;
            // Only a new cell is inflated and its views looked up; a recycled cell reuses the
            // holder kept in its tag, so the tag must be set here.
            if (convertView == null) {
                convertView = View.inflate(AppUtil.getAppContext(), R.layout.item_card_meal_sign_layout, null);
                holder = new CardMealViewHolder();
                holder.llMealBg = (LinearLayout) convertView.findViewById(R.id.ll_card_meal_bg);
                holder.tvCost = (TextView) convertView.findViewById(R.id.tv_card_coast);
                holder.tvCount = (TextView) convertView.findViewById(R.id.tv_card_count);
                convertView.setTag(holder);
            } else {
                holder = (CardMealViewHolder) convertView.getTag();
            }

            CardMealSmallBean mealBean = (CardMealSmallBean) meals.get(position);

            // Exactly -1 shows the unlimited-uses text with the raw price; otherwise the price
            // goes through AppUtil.formatDecimal and the count is appended, e.g. times 10 fills
            // the count text with "10".
            if (mealBean.getTimes() == -1) {
                //不限次数的价格
                TextFormatUtil.setFormattedText(holder.tvCost, R.string.game_nomal_card_cost_number_tip1, mealBean.getPrice());
            } else {
                TextFormatUtil.setFormattedText(holder.tvCost, R.string.game_nomal_card_cost_number_tip, AppUtil.formatDecimal(mealBean.getPrice()), mealBean.getTimes() + "");
            }

            // Any negative days, not only -1, selects the unlimited text; 0 and above are printed
            // as a count.
            if (mealBean.getDays() < 0) {
                //表示可用天数不限
                holder.tvCount.setText(R.string.game_nomal_card_use_time_tip1);
            } else {
                TextFormatUtil.setFormattedText(holder.tvCount, R.string.game_nomal_card_use_time_tip, mealBean.getDays() + "");
            }


            return convertView;
        }
    }

}
