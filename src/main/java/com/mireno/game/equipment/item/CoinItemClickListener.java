/*
 * Handles a tap in the coin grid. The owning item first restyles the cells, then the
 * UserPutCoinBean at the tapped position is wrapped in a UserPutCoinHolder built with 52 and
 * posted on the MessageBus.
 */
package com.mireno.game.equipment.item;

import android.view.View;
import android.widget.AdapterView;

import com.mireno.game.home.bean.UserPutCoinBean;

import eventbus.MessageBus;
import app.payload.UserPutCoinHolder;

/**
 *  商品列表添加点击事件
 */

class CoinItemClickListener implements AdapterView.OnItemClickListener{

    // 保存最外层的控制器实例
    final NonDirectEquipCoinItem  owner ;

    // 创建构造器
    CoinItemClickListener(final NonDirectEquipCoinItem owner) {
        this.owner = owner;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view , int position, long id) {
        owner.highlightSelectedItem( parent,  view ,  position,  id);

        UserPutCoinHolder userPutCoinHolder = new UserPutCoinHolder(52);
        // Position indexes owner.mUserPutCoinLists directly, the same list the grid's
        // CoinMealAdapter was built from.
        userPutCoinHolder.setPutCoinBean((UserPutCoinBean) owner.mUserPutCoinLists.get(position));
        MessageBus.getInstance().post(userPutCoinHolder);

    }
}
