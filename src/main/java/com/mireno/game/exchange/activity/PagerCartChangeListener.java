/*
 * Forwards cart changes reported by a ticket item holder to the pager activity's updateCart, then
 * marks a pending update on the activity.
 */
package com.mireno.game.exchange.activity;

import app.exchange.TicketItemHolder;

import java.util.Map;

class PagerCartChangeListener implements TicketItemHolder.CartChangeListener {

    final ExChangePagerActivity activity;

    PagerCartChangeListener(ExChangePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartChanged(Map map) {
        activity.updateCart(map);
        activity.pendingUpdate = true;
    }
}
