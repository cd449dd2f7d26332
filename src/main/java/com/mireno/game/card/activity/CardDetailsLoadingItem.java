/*
 * Loading-more list item. On bind it starts the looping pb_loading animation and stores it on the
 * activity held by the CardDetailsLoadMoreListener that created it.
 */
package com.mireno.game.card.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

/**
 * 加载中item
 * */
class CardDetailsLoadingItem extends SimpleItem {

    final CardDetailsLoadMoreListener loadMoreListener;

    CardDetailsLoadingItem(CardDetailsLoadMoreListener loadMoreListener, int viewType) {

        super(viewType);

        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // pb_loading's background must be an AnimationDrawable or the cast throws. Each bind
        // replaces the activity's loadingAnimation field with this drawable.
        ImageView imageView = (ImageView) holder.getView(R.id.pb_loading);
        this.loadMoreListener.activity.loadingAnimation = (AnimationDrawable) imageView.getBackground();
        this.loadMoreListener.activity.loadingAnimation.setOneShot(false);
        this.loadMoreListener.activity.loadingAnimation.start();
    }
}
