package com.mireno.game.games.activity;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.dialog.HeadImageHelper;
import com.mireno.game.R;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 头部图加载监听器
 */
class HeadImageLoadListener implements com.nostra13.universalimageloader.core.assist.b_2 {

    final BusinessDetailsPageActivity.ViewHolder holder;

    HeadImageLoadListener(BusinessDetailsPageActivity.ViewHolder hd) {
        this.holder = hd;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(FailReason reason) {
        holder.headImage.setImageResource(R.mipmap.phone_default_head);
        HeadImageHelper.applyHeadDecoration(holder.headImage, holder.goldBgLayout);
    }

    @Override
    public void b() {

    }

    @Override
    public void a(String imageUri, View view, Bitmap bitmap) {
        HeadImageHelper.applyHeadDecoration(holder.headImage, holder.goldBgLayout);
    }
}
