/*
 * Builds and shows a grid of six coin-insertion choices for equipment that is not directly
 * invested. onBindViewHolder picks a style whose pay type equals 2, generates the choices from the
 * device's least-coins value, and attaches a CoinMealAdapter and a CoinItemClickListener to the
 * grid. The adapter paints every cell with the style's before colors and background. On a tap,
 * highlightSelectedItem resets all current cells to those values and repaints the tapped cell with
 * the after values. The style, the grid and the choice list are fields shared by binding, the
 * adapter and the listener, so binding must come before any tap.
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
import com.mireno.game.home.bean.UserPutCoinBean;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.views.BackgroundLoader;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.AutoHeightGridView;

import app.adapter.BaseListAdapter;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;
import app.ui.dialog.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class NonDirectEquipCoinItem extends BaseItem {

    int pay_type = 2 ;
    private AutoHeightGridView mGv_meal_info;
    private DeviceInformationBean mDeviceInformationBean; //设备信息
    private DeviceCombosStyleBean mDeviceCombosStyleBean; //币的样式信息
    private CoinMealAdapter mMealInfoAdapter;
    /**
     * Raw List of UserPutCoinBean, filled by buildCoinLists and read by position in both the
     * adapter and CoinItemClickListener. It is null until a bind that has a non-empty style list.
     */
    List mUserPutCoinLists;  //币的点击条目
    private CurDeviceInformationInfo mDeviceInfo;

    public NonDirectEquipCoinItem(DeviceInformationBean deviceInformationBean) {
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
                // Every visited style is assigned, so when none has pay type 2 the last style in
                // the list is kept. A match stops the loop at the first one.
                for (int i=0; i < mDeviceInformationBean.getDeviceCombosStyleLits().size(); i++) {
                    DeviceCombosStyleBean stylesBean = (DeviceCombosStyleBean) mDeviceInformationBean.getDeviceCombosStyleLits().get(i);
                    mDeviceCombosStyleBean = stylesBean ;
                    if(stylesBean.getPay_type() == pay_type) {
                        mDeviceCombosStyleBean = stylesBean ;
                        break;
                    }
                }

                // Choices are built only when a style list exists. With a null or empty style
                // list, mUserPutCoinLists keeps its previous value (null on a first bind), and the
                // grid then gets no adapter.
                buildCoinLists();   //物币信息列表
            }


            mGv_meal_info = (AutoHeightGridView) holder.getView(R.id.gv_meal_info);

            if (mUserPutCoinLists != null && mUserPutCoinLists.size() > 0) {
                mMealInfoAdapter = new CoinMealAdapter(mUserPutCoinLists);
                mGv_meal_info.setAdapter(mMealInfoAdapter);
                // A new listener is attached on each bind. It holds this item so it can reach the
                // grid, the style and the choice list.
                mGv_meal_info.setOnItemClickListener(new CoinItemClickListener(this));
            }
        }

    }

    /**
     * Caches a cell's three child views in the convertView's tag, so reused cells skip
     * findViewById.
     */
    static class CoinViewHolder {
        ImageView icon;
        TextView costText;
        TextView remarkText;
    }

    /**
     * 投币选项列表
     */
    public class CoinMealAdapter extends BaseListAdapter {

        List items;

        CoinMealAdapter(List items) {
            super(items);
            this.items = items;
        }

        @SuppressLint({"WrongConstant", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            CoinViewHolder holder = null;
            // A null convertView means there is no reusable cell, so one is inflated and its
            // holder stored. Otherwise the holder is read back from the tag.
            if (convertView == null) {

                convertView = View.inflate(AppUtil.getAppContext(), R.layout.item_no_direct_meal_layout, null);
                holder = new CoinViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_bg_icon);
                holder.costText = (TextView) convertView.findViewById(R.id.tv_cost_money);
                holder.remarkText = (TextView) convertView.findViewById(R.id.tv_remark);
                convertView.setTag(holder);

            } else {
                holder = (CoinViewHolder) convertView.getTag();
            }

            final UserPutCoinBean userPutCoinBean = (UserPutCoinBean) items.get(position);

            // Every cell is drawn in the unselected look, so a reused cell that was highlighted is
            // repainted here.
            if (mDeviceCombosStyleBean != null) {
                ColorUtil.setTextColorHex(holder.costText, mDeviceCombosStyleBean.getBtn_color_before());
                ColorUtil.setTextColorHex(holder.remarkText, mDeviceCombosStyleBean.getBtn_color_before());
                BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_before(), holder.icon);
            }

            if (!StringUtil.isEmptyOrNull(userPutCoinBean.getPutCoinName())) {
                holder.costText.setText("" + userPutCoinBean.getPutCoinName());
            }

            // The remark line is always hidden for coin choices, and only the name is shown.
            holder.remarkText.setVisibility(View.GONE);

            return convertView;
        }

    }

    /**
     * Called by CoinItemClickListener before it posts its event. It resets every current child of
     * the grid to the before colors and background, then applies the after colors and background
     * to the child at the tapped position. The parent, view and id arguments are not used.
     */
    final void highlightSelectedItem(AdapterView<?> parent, View view, int position, long id) {

        //底色样式切换
        for (int i = 0; i < mGv_meal_info.getChildCount(); i++) {
            if (mDeviceCombosStyleBean != null) {

                ImageView icon = (ImageView) mGv_meal_info.getChildAt(i).findViewById(R.id.iv_bg_icon);
                TextView costText = (TextView) mGv_meal_info.getChildAt(i).findViewById(R.id.tv_cost_money);
                TextView remarkText = (TextView) mGv_meal_info.getChildAt(i).findViewById(R.id.tv_remark);

                ColorUtil.setTextColorHex(costText, mDeviceCombosStyleBean.getBtn_color_before()); // 默认
                ColorUtil.setTextColorHex(remarkText, mDeviceCombosStyleBean.getBtn_color_before());
                BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_before(), icon);

            }
        }

        ColorUtil.setTextColorHex((TextView) mGv_meal_info.getChildAt(position).findViewById(R.id.tv_cost_money)
                , mDeviceCombosStyleBean.getBtn_color_after());  //选中变色
        ColorUtil.setTextColorHex((TextView) mGv_meal_info.getChildAt(position).findViewById(R.id.tv_remark)
                , mDeviceCombosStyleBean.getBtn_color_after());  //选中变色

        //背景图片变化
        BackgroundLoader.loadBackground(mDeviceCombosStyleBean.getBtn_url_after(),
                mGv_meal_info.getChildAt(position).findViewById(R.id.iv_bg_icon));
    }

    @SuppressLint("SetTextI18n")
    private void buildCoinLists() {
        // Kept in a field because fillCoinBean reads its device type name for each choice.
        mDeviceInfo = mDeviceInformationBean.getCurDeviceInfo();  //设备信息

        int baseCoin = 1;
        // A least-coins value of zero or below falls back to 1, so every multiplier still gives a
        // positive count. For example, least coins 0 gives counts 1, 2, 3, 10, 50 and 100.
        if (mDeviceInfo.getLeastCoins() <= 0) {
            baseCoin = 1;
        } else {
            baseCoin = mDeviceInfo.getLeastCoins();
        }


        mUserPutCoinLists = new ArrayList<UserPutCoinBean>();
        // Builds six choices with ids 1 to 6 and device type 0, using multipliers 1, 2, 3, 10, 50
        // and 100. With least coins 5, the counts are 5, 10, 15, 50, 250 and 500.
        for (int i = 1; i <= 6; i++) {
            UserPutCoinBean userPutCoinBean = new UserPutCoinBean();
            userPutCoinBean.setCoinId(i);
            userPutCoinBean.setDeviceType(0);

            switch (i) {
                case 1:
                    fillCoinBean(userPutCoinBean, baseCoin, 1);
                    break;
                case 2:
                    fillCoinBean(userPutCoinBean, baseCoin, 2);
                    break;
                case 3:
                    fillCoinBean(userPutCoinBean, baseCoin, 3);
                    break;
                case 4:
                    fillCoinBean(userPutCoinBean, baseCoin, 10);
                    break;
                case 5:
                    fillCoinBean(userPutCoinBean, baseCoin, 50);
                    break;
                case 6:
                    fillCoinBean(userPutCoinBean, baseCoin, 100);
                    break;
            }

            mUserPutCoinLists.add(userPutCoinBean);
        }
    }

    /**
     * 将币的信息填入每一个UserPutCoinBean
     */
    private void fillCoinBean(UserPutCoinBean userPutCoinBean, int baseCoin, int playCoinNum) {
        // The count is base times multiplier; for example, base 2 and multiplier 50 give 100. The
        // multiplication is in int arithmetic, so a very large base wraps around.
        int totalCoinCost = baseCoin * playCoinNum;

        userPutCoinBean.setCoinCount(totalCoinCost);

        /*不同设备描述内容*/
        String deviceDescCn = mDeviceInfo.getDevice_typename() ;
        // The label format is chosen by whether the device type name contains the first or the
        // second escaped text. The second format also receives the multiplier, with both values
        // passed as strings, while the other two get the count as an int.
        if (deviceDescCn.contains("\u5151\u5e01\u673a")) {
            userPutCoinBean.setPutCoinName(                           /*兑币机*/
                    TextFormatUtil.getFormattedString(R.string.game_noaml_dui_coin_tip, totalCoinCost));

        }else  if (deviceDescCn.contains("\u5a03\u5a03\u673a")) {
            userPutCoinBean.setPutCoinName(                           /*娃娃机*/
                    TextFormatUtil.getFormattedString(R.string.game_noaml_doll_coin_tip
                            , ""+totalCoinCost, ""+playCoinNum));

        }else {
            userPutCoinBean.setPutCoinName(                           /*其他投币类机型*/
                    TextFormatUtil.getFormattedString(R.string.game_noaml_put_coin_tip, totalCoinCost ));
        }

    }

}
