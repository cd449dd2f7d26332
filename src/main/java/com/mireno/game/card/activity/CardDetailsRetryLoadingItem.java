/*
 * Loading item shown during a retry. It reaches the activity through
 * retryListener.owner.callback.activity, then starts and stores the looping pb_loading animation.
 */
package com.mireno.game.card.activity;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

/**
 * 加载布局item
 * */
class CardDetailsRetryLoadingItem extends SimpleItem {

    final CardDetailsRetryListener retryListener;

    CardDetailsRetryLoadingItem(CardDetailsRetryListener retryListener, int viewType) {

        super(viewType);

        this.retryListener = retryListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Looks up pb_loading within this holder's own item view.
        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.pb_loading);
        // The background must be an AnimationDrawable, and each bind replaces whatever animation
        // the activity was holding.
        this.retryListener.owner.callback.activity.loadingAnimation = (AnimationDrawable) imageView.getBackground();
        this.retryListener.owner.callback.activity.loadingAnimation.setOneShot(false);
        this.retryListener.owner.callback.activity.loadingAnimation.start();
    }
}
