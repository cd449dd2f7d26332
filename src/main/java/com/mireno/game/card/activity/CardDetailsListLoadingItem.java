/*
 * List footer item that starts the looping loading animation in its pb_loading image when bound.
 * It reaches the activity through listUpdater.outer.activity.
 */
package com.mireno.game.card.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

/**
 * 加载布局
 * */
class CardDetailsListLoadingItem extends SimpleItem {

    final CardDetailsListUpdater listUpdater; // 列表更新

    CardDetailsListLoadingItem(CardDetailsListUpdater listUpdater, int viewType) {

        super(viewType);
        this.listUpdater = listUpdater;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // The cast requires pb_loading's background to be an AnimationDrawable. Each bind
        // overwrites the activity's loadingAnimation with this view's drawable, and
        // setOneShot(false) makes it loop.
        ImageView imageView = (ImageView) holder.getView(R.id.pb_loading);
        listUpdater.outer.activity.loadingAnimation = (AnimationDrawable) imageView.getBackground();
        listUpdater.outer.activity.loadingAnimation.setOneShot(false);
        listUpdater.outer.activity.loadingAnimation.start();
    }

}
