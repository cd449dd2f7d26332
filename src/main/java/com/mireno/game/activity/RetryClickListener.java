package com.mireno.game.activity;

import android.os.Handler;
import android.view.View;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.BaseViewHolder;
import com.mireno.game.base.recyclerview.SimpleItem;

class RetryClickListener implements View.OnClickListener {
    final LoadMoreErrorItem loadMoreErrorItem;

    RetryClickListener(LoadMoreErrorItem loadMoreErrorItem) {
        this.loadMoreErrorItem = loadMoreErrorItem;
    }

    @Override
    public void onClick(View view) {
        int item_layout_id = R.layout.layout_small_laoding;
        // The chain reaches the LoadMoreListener through the error item and the error
        // task. This loading footer is swapped in with replaceFooter, taking the error footer's place.
        loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.adapter.replaceFooter(new SimpleItem(item_layout_id) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                //启动动画显示
                loadMoreErrorItem.loadMoreErrorTask.loadMoreListener.activity.startLoadingAnimation(holder);
            }
        });
        // After 3 s the load is marked complete and further loading stops.
        new Handler().postDelayed(new LoadMoreCompleteTask(this), 3000);
    }
}
