/*
 * Fills the recharge screen from a meal response on the main handler. The meal items are stored on
 * the activity. A non-empty list gets a fresh RecyclerAdapter with the data layout shown; a null
 * or empty list shows the empty layout instead.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.mireno.game.base.recyclerview.RecyclerAdapter;

import cardmodel.CardMealResult;

class CardRechargeUpdater implements Runnable {

    final CardMealResult response;
    final CardRechargeCallback outer;

    CardRechargeUpdater(CardRechargeCallback outer, CardMealResult response) {
        this.outer = outer;
        this.response = response;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        outer.activity.items = response.getMealItems();
        if (outer.activity.items != null && outer.activity.items.size() > 0) {
            outer.activity.dataLayout.setVisibility(View.VISIBLE);
            outer.activity.emptyLayout.setVisibility(View.GONE);
            outer.activity.adapter = new RecyclerAdapter();
            outer.activity.recyclerView.setAdapter(outer.activity.adapter);
            outer.activity.adapter.setData(outer.activity.items);
        } else {
            outer.activity.dataLayout.setVisibility(View.GONE);
            outer.activity.emptyLayout.setVisibility(View.VISIBLE);
        }
        // Both outcomes end the same way: the pager layout that the callback's onError makes
        // visible is hidden, and the loading animation stops.
        outer.activity.pagerLayout.setVisibility(View.GONE);
        outer.activity.loadingView.setCloseLoadingAnimation();
    }
}
