/*
 * Opens the store page for a tapped nearby store by copying its fields into a GameCityBean intent
 * extra.
 */
package com.mireno.game.games.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mireno.game.games.http.GameCityBean;
import com.mireno.game.games.http.bean.NearbyGameInfoBean;

class NearbyItemClickListener implements AdapterView.OnItemClickListener {

    final NearbyGameCityActivity activity;

    NearbyItemClickListener(NearbyGameCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the pull-to-refresh header, so position p is store p-1.
        if (position < 1 || position > activity.games.size()) {
            return;
        }
        // The list holds NearbyGameInfoBean items, so the cast assumes nothing else is ever added
        // to games.
        NearbyGameInfoBean store = (NearbyGameInfoBean) activity.games.get(position - 1);
        // The store page reads a GameCityBean.
        GameCityBean cityBean = new GameCityBean();
        cityBean.setStore_id(store.getStoreId());
        cityBean.setName(store.getName());
        cityBean.setAddr(store.getAddr());
        cityBean.setAvatar(store.getAvatar());
        cityBean.setDistance(store.getDistance());
        cityBean.setCoins(store.getCoins());
        cityBean.setCoupons(store.getCoupons());
        Intent intent = new Intent(activity, BusinessDetailsPageActivity.class);
        // The key "GameCityBean" must match the one BusinessDetailsPageActivity reads for the
        // bean.
        intent.putExtra("GameCityBean", cityBean);
        activity.startActivity(intent);
    }
}
