/*
 * Applies a loaded card-details response to the activity held by the callback's activity field. It
 * first ends the refresh spinner and clears the requesting flag, then passes the whole response to
 * handleCardInfo. It then fills the list and picks a footer by comparing recordCount with pageNum
 * times pageSize. A fresh RecyclerAdapter is built and attached on each run and given this
 * response's items.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.game.R;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.SimpleItem;

import cardmodel.ShopCardResult;

import java.util.List;

class CardDetailsListUpdater implements Runnable {
    final ShopCardResult response;
    final CardDetailsRefreshCallback outer;

    CardDetailsListUpdater(CardDetailsRefreshCallback callback, ShopCardResult cardResult) {
        this.outer = callback;
        this.response = cardResult;
    }

    @SuppressLint({"SetTextI18n", "WrongConstant"})
    @Override
    public void run() {
        // The spinner and the requesting flag are reset before the item check, so an empty
        // response resets them too.
        outer.activity.swipeRefresh.setRefreshing(false);
        outer.activity.requesting = false;

        outer.activity.handleCardInfo(response);
        List items = response.getCardItems();
        if (items != null && items.size() > 0) {
            outer.activity.recyclerView.setVisibility(View.VISIBLE);
            outer.activity.adapter = new RecyclerAdapter();
            outer.activity.recyclerView.setAdapter(outer.activity.adapter);
            outer.activity.adapter.setData(items);
            // This branch means all records fit in the pages loaded so far. With pageNum 2 and
            // pageSize 10, a recordCount of 20 gets the finished footer, while 25 goes to the
            // loading-more branch.
            if (outer.activity.recordCount <= outer.activity.pageNum * outer.activity.pageSize) {
                outer.activity.firstLoad = false;
                // The footer is added only when recordCount is above zero.
                if (outer.activity.adapter != null && outer.activity.recordCount > 0) {
                    outer.activity.adapter.addFooter(new SimpleItem(R.layout.item_load_finish_layout));
                }
            } else {
                if (outer.activity.adapter != null && outer.activity.recordCount > 0) {
                    outer.activity.firstLoad = true;
                    // firstLoad is cleared before loadMore, so rebinding this footer
                    // does not send the request twice.
                    outer.activity.adapter.addFooter(new SimpleItem(R.layout.item_loading_more_layout) {
                        @Override
                        public void onViewWillBind(RecyclerView rv, int position) {
                            super.onViewWillBind(rv, position);
                            if (outer.activity.firstLoad) {
                                outer.activity.firstLoad = false;
                                outer.activity.loadMore();
                            }
                        }
                    });
                }
            }
            // The button text depends on whether any items came back: tip1 when the list has
            // items, the plain tip when it is null or empty.
            outer.activity.btnNameText.setText(outer.activity.getResources().getString(R.string.game_nomal_buy_card_tip1));
        } else {
            outer.activity.btnNameText.setText(outer.activity.getResources().getString(R.string.game_nomal_buy_card_tip));
            outer.activity.recyclerView.setVisibility(View.GONE);
        }
        // Both branches reach this, so the loading animation is closed and the network layout
        // hidden whatever the response held.
        outer.activity.loadingView.setCloseLoadingAnimation();
        outer.activity.simpFromNetLayout.setVisibility(View.GONE);
    }
}
