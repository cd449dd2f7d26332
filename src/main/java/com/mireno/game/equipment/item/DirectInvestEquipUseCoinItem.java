/*
 * Binds one directly-invested equipment cell. The combo's name and remark supply the text, while
 * the paired coin bean supplies the text color and, when present, a background image loaded
 * through Glide with the application context. Both beans come from the DirectInvestEquipMealBean
 * given to the constructor.
 */
package com.mireno.game.equipment.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.equipment.bean.DirectInvestEquipMealBean;
import com.mireno.game.home.bean.UserPutCoinBean;
import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.cyneno.common.StringUtil;

import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;

public class DirectInvestEquipUseCoinItem extends BaseItem {

    private DirectInvestEquipMealBean mDirectInvestEquipMealBean;

    public DirectInvestEquipUseCoinItem(DirectInvestEquipMealBean directInvestEquipMealBean) {
        // The bean goes both to BaseItem and into a typed field, so onBindViewHolder can read it
        // without a cast.
        super(directInvestEquipMealBean);
        mDirectInvestEquipMealBean = directInvestEquipMealBean;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_direct_invest_equip_layout;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ImageView ivBgIcon = (ImageView)holder.getView(R.id.iv_bg_icon);  //标签背景
        TextView tvCoinCost = (TextView)holder.getView(R.id.tv_coin_numer);  //金额
        TextView tvCoinTips = (TextView)holder.getView(R.id.tv_coin_play); //金额描述

        UserPutCoinBean userPutCoinBean = mDirectInvestEquipMealBean.getUserPutCoinBean() ;
        DeviceCombosBean deviceCombosBean = mDirectInvestEquipMealBean.getDeviceCombosBean() ;

        // Glide is skipped when the URL is empty or null, so the ImageView keeps whatever image it
        // already held.
        if ( !StringUtil.isEmptyOrNull(userPutCoinBean.getBtn_url_before())) {
            Glide.with(AppUtil.getAppContext())
                    .load(userPutCoinBean.getBtn_url_before())
                    .into(ivBgIcon);
        }

        ColorUtil.setTextColorHex(tvCoinCost, userPutCoinBean.getBtn_color_before());
        ColorUtil.setTextColorHex(tvCoinTips, userPutCoinBean.getBtn_color_before());
        tvCoinCost.setText(deviceCombosBean.getCombosName());
        // Concatenating with "" turns a null remark into the text "null", but the next line hides
        // the view for an empty or null remark.
        tvCoinTips.setText("" + deviceCombosBean.getRemark());
        tvCoinTips.setVisibility(!StringUtil.isEmptyOrNull(deviceCombosBean.getRemark()) ? View.VISIBLE : View.GONE);

    }
}
