/*
 * Shows the device's combo list as a grid for equipment that is not directly invested.
 * onBindViewHolder picks the style whose pay type equals 0, falling back to the first style, then
 * backs a MealAdapter with the device's combo list and attaches a MealItemClickListener. The
 * adapter draws each combo's name and, when present, its remark, using the style's before colors
 * and background. highlightSelectedItem, called on a tap, resets all current cells and gives the
 * tapped cell the after background. The style, the grid and the combo list are fields shared by
 * binding, the adapter and the listener.
 */
package com.mireno.game.equipment.item;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseItem;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.views.BackgroundLoader;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.AutoHeightGridView;

import app.adapter.BaseListAdapter;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;

import java.util.List;

public class NonDirectEquipMealItem extends BaseItem {

    private int pay_type = 0 ;

    /**
     * Same list object the MealAdapter is built from, so MealItemClickListener can index it by the
     * tapped position. It is replaced on each bind.
     */
    List mCombosBeanLists;  //点击条目
    private AutoHeightGridView mGv_meal_info;
    private DeviceInformationBean mDeviceInformationBean;
    private DeviceCombosStyleBean mDeviceCombosStyleBean;
    private MealAdapter mMealInfoAdapter;


    public NonDirectEquipMealItem(DeviceInformationBean deviceInformationBean) {
        super(deviceInformationBean);
        mDeviceInformationBean = deviceInformationBean;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.item_no_direct_invest_equip_layout;
    }

    @SuppressLint({"WrongConstant", "SetTextI18n"})
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        if (mDeviceInformationBean != null) {

            //币的背景图片
            if (mDeviceInformationBean.getDeviceCombosStyleLits()!= null && mDeviceInformationBean.getDeviceCombosStyleLits().size() > 0) {
                // The first style is preset so that a list with no pay type 0 entry still yields a
                // style. The loop then takes the first match; for example, pay types [2, 0, 0]
                // select the second entry.
                mDeviceCombosStyleBean = (DeviceCombosStyleBean) mDeviceInformationBean.getDeviceCombosStyleLits().get(0);  // 默认第一个样式
                for (int i=0; i < mDeviceInformationBean.getDeviceCombosStyleLits().size(); i++) {
                    DeviceCombosStyleBean stylesBean = (DeviceCombosStyleBean) mDeviceInformationBean.getDeviceCombosStyleLits().get(i);
                    if(stylesBean.getPay_type() == pay_type) {
                        mDeviceCombosStyleBean = stylesBean ;
                        break;
                    }
                }
            }

            // Read on every bind, even without a style list. In that case mDeviceCombosStyleBean
            // keeps its previous value (null on a first bind), and the adapter skips styling while
            // it is null.
            mCombosBeanLists = mDeviceInformationBean.getDeviceCombosLits(); // 获取列表
            mGv_meal_info = (AutoHeightGridView) holder.getView(R.id.gv_meal_info);
            // An empty or null combo list leaves the grid without a new adapter or listener.
            if (mCombosBeanLists != null && mCombosBeanLists.size() > 0) {

                mMealInfoAdapter = new MealAdapter(mCombosBeanLists);
                mGv_meal_info.setAdapter(mMealInfoAdapter);
                mGv_meal_info.setOnItemClickListener(new MealItemClickListener(this));

            }
        }

    }

    /**
     * Holds a cell's views in the convertView tag, so reused cells skip the lookups.
     */
    static class MealViewHolder {
        ImageView icon;
        TextView costText;
        TextView remarkText;
    }

    /**
     * 套餐列表
     */
    public class MealAdapter extends BaseListAdapter {

        List items;

        MealAdapter(List items) {
            super(items);
            this.items = items;
        }

        @SuppressLint({"WrongConstant", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MealViewHolder holder = null;
            // A null convertView means there is no reusable cell, so one is inflated and its
            // holder stored. Otherwise the holder is read back from the tag.
            if (convertView == null) {

                convertView = View.inflate(AppUtil.getAppContext(), R.layout.item_no_direct_meal_layout, null);
                holder = new MealViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_bg_icon);
                holder.costText = (TextView) convertView.findViewById(R.id.tv_cost_money);
                holder.remarkText = (TextView) convertView.findViewById(R.id.tv_remark);
                convertView.setTag(holder);

            } else {
                holder = (MealViewHolder) convertView.getTag();
            }

            final DeviceCombosBean deviceCombosBean = (DeviceCombosBean) items.get(position);

            if (mDeviceCombosStyleBean != null) {
                ColorUtil.setTextColorHex(holder.costText, mDeviceCombosStyleBean.getBtn_color_before());
                // The remark uses its own description color, separate from the name's color.
                ColorUtil.setTextColorHex(holder.remarkText, mDeviceCombosStyleBean.getBtn_descript_color_before());
                BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_before(), holder.icon);
            }

            if (!StringUtil.isEmptyOrNull(deviceCombosBean.getCombosName())) {
                holder.costText.setText("" + deviceCombosBean.getCombosName());
            }
            // Hiding first and re-showing only for a non-empty remark keeps a reused cell from
            // showing a previous combo's remark.
            holder.remarkText.setVisibility(View.GONE);
            if (!StringUtil.isEmptyOrNull(deviceCombosBean.getRemark())) {
                holder.remarkText.setText("" + deviceCombosBean.getRemark());
                holder.remarkText.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

    }

    /**
     * Called by MealItemClickListener before it posts its event. It resets every current grid
     * child to the before colors and background, then loads the after background into the child at
     * the tapped position. The parent, view and id arguments are not used.
     */
    final void highlightSelectedItem(AdapterView<?> parent, View view, int position, long id) {

        //底色样式切换
        for (int i = 0; i < mGv_meal_info.getChildCount(); i++) {
            if (mDeviceCombosStyleBean != null) {

                ImageView icon = (ImageView) mGv_meal_info.getChildAt(i).findViewById(R.id.iv_bg_icon);
                TextView costText = (TextView) mGv_meal_info.getChildAt(i).findViewById(R.id.tv_cost_money);
                TextView remarkText = (TextView) mGv_meal_info.getChildAt(i).findViewById(R.id.tv_remark);

                ColorUtil.setTextColorHex(costText, mDeviceCombosStyleBean.getBtn_color_before()); // 默认
                ColorUtil.setTextColorHex(remarkText, mDeviceCombosStyleBean.getBtn_descript_color_before());
                BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_before(), icon);

            }
        }

        ColorUtil.setTextColorHex((TextView) mGv_meal_info.getChildAt(position).findViewById(R.id.tv_cost_money)
                , mDeviceCombosStyleBean.getBtn_color_before());
        ColorUtil.setTextColorHex((TextView) mGv_meal_info.getChildAt(position).findViewById(R.id.tv_remark)
                , mDeviceCombosStyleBean.getBtn_descript_color_before());

        //背景图片变化
        BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_after(),
                mGv_meal_info.getChildAt(position).findViewById(R.id.iv_bg_icon));

    }

}
