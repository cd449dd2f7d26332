/*
 * Handles a tap in the combo grid. The owning NonDirectEquipMealItem restyles the cells, then the
 * DeviceCombosBean at the tapped position is wrapped in a DeviceCombosHolder built with 51 and
 * posted on the MessageBus.
 */
package com.mireno.game.equipment.item;

import android.view.View;
import android.widget.AdapterView;

import com.mireno.game.home.http.bean.DeviceCombosBean;

import eventbus.MessageBus;
import app.payload.DeviceCombosHolder;

/**
 *  商品列表添加点击事件
 */

class MealItemClickListener implements AdapterView.OnItemClickListener{

    // 保存最外层的控制器实例
    final NonDirectEquipMealItem owner ;

    // 创建构造器
    MealItemClickListener(final NonDirectEquipMealItem owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view , int position, long id) {
        owner.highlightSelectedItem( parent,  view , position,  id);  //背景变色

        DeviceCombosHolder deviceCombosHolder = new DeviceCombosHolder(51);
        // Indexes owner.mCombosBeanLists, the same list the MealAdapter was built from, so
        // positions line up.
        deviceCombosHolder.setDeviceCombos((DeviceCombosBean) owner.mCombosBeanLists.get(position));
        MessageBus.getInstance().post(deviceCombosHolder);

    }
}
