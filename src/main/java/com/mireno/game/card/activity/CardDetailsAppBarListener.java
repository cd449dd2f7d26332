/*
 * Ties the card details screen's swipe-to-refresh to the app bar, so a refresh can start only
 * while the app bar is fully expanded.
 */
package com.mireno.game.card.activity;

import android.support.design.widget.AppBarLayout;

import com.mireno.game.views.listener.AppBarStateChangeListener;

class CardDetailsAppBarListener extends AppBarStateChangeListener {
    final CardDetailsActivity activity;

    CardDetailsAppBarListener(CardDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, State state) {
        // COLLAPSED and any other state both disable refresh, so pulling on a partly scrolled
        // screen does nothing.
        if (state == State.EXPANDED) {
            activity.swipeRefresh.setEnabled(true);
        } else if (state == State.COLLAPSED) {
            activity.swipeRefresh.setEnabled(false);
        } else {
            activity.swipeRefresh.setEnabled(false);
        }
    }
}
