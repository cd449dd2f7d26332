/*
 * Handles a tap on a banner photo by opening either a web page or the store's picture list. The
 * position is wrapped with modulo photoList size so repeated pager positions map back onto the
 * list. When the store has no order photos, every slot with a URL opens BasicNomalWebActivity;
 * otherwise the last slot opens PictureListActivity with those photos and the rest behave like the
 * first case.
 */
package com.mireno.game.games.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ui.dialog.IntentExtrasHelper;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.cyneno.common.StringUtil;

import java.io.Serializable;

/**
 * 图点击事件
 */
class PhotoClickListener implements View.OnClickListener {

    final BusinessDetailsPageActivity.SlideImageAdapter adapter;
    final int position;

    PhotoClickListener(BusinessDetailsPageActivity.SlideImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {//在banner图的点击事件
        // Example: with 4 photos, position 7 gives index 3.
        PhotoInfos dataBean = (PhotoInfos) adapter.activity.photoList.get(position % adapter.activity.photoList.size());
        if (adapter.activity.shopInfo.getRankStoreOrders() == null || adapter.activity.shopInfo.getRankStoreOrders().size() == 0) {//图片数量为空时
            // A slot without a URL does nothing when tapped.
            if (!StringUtil.isEmptyOrNull(dataBean.getUrl())) {
                Intent webIntent = new Intent(adapter.activity, BasicNomalWebActivity.class);
                IntentExtrasHelper.putWebExtras(webIntent, dataBean.getTitle(), dataBean.getUrl(), dataBean.getType(), dataBean.getActivtyId(), dataBean.getStoreId(), 1, 1, "", adapter.activity.gameCity.getName());
                adapter.activity.startActivity(webIntent);
            }
        } else {//有多张图片时
            // With 4 photos, positions 3 and 7 both reach index 3, the last slot, and open the
            // picture list; position 5 maps to index 1 and falls through to the web page.
            if (position % adapter.activity.photoList.size() == (adapter.activity.photoList.size() - 1)) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ShopPhotosLists", (Serializable) adapter.activity.shopInfo.getRankStoreOrders());
                Intent intent = new Intent(adapter.activity, PictureListActivity.class);
                intent.putExtras(bundle);
                adapter.activity.startActivity(intent);
            } else {
                if (!StringUtil.isEmptyOrNull(dataBean.getUrl())) {
                    Intent webIntent = new Intent(adapter.activity, BasicNomalWebActivity.class);
                    IntentExtrasHelper.putWebExtras(webIntent, dataBean.getTitle(), dataBean.getUrl(), dataBean.getType(), dataBean.getActivtyId(), dataBean.getStoreId(), 1, 1, "", adapter.activity.gameCity.getName());
                    adapter.activity.startActivity(webIntent);
                }
            }
        }
    }
}
