/*
 * Finishes a head image load for a ranking pager adapter. On failure it sets the default head
 * picture, and on success it keeps the loaded bitmap; in both cases it applies the head decoration
 * to the adapter's head image and gold background layout. Start and cancellation are ignored, so a
 * cancelled load leaves the view undecorated.
 */
package com.mireno.game.games.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.dialog.HeadImageHelper;
import com.mireno.game.R;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 头部图加载监听器
 */
class HeadImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

    final BusinessDetailsPageActivity.RankingPagerAdapter adapter;

    HeadImageLoadListener(BusinessDetailsPageActivity.RankingPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {
        adapter.headImage.setImageResource(R.mipmap.phone_default_head);
        HeadImageHelper.applyHeadDecoration(adapter.headImage, adapter.goldBgLayout);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        HeadImageHelper.applyHeadDecoration(adapter.headImage, adapter.goldBgLayout);
    }
}
