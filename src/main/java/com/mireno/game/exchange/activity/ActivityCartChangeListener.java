/*
 * Forwards cart changes reported by a ticket item holder to the pager activity, which recomputes
 * its cart and is then flagged as having a pending update.
 */
package com.mireno.game.exchange.activity;

import app.exchange.TicketItemHolder;

import java.util.Map;

class ActivityCartChangeListener implements TicketItemHolder.CartChangeListener {

    final ExChangePagerActivity activity;

    ActivityCartChangeListener(ExChangePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCartChanged(Map map) {
        activity.updateCart(map);
        activity.pendingUpdate = true;
    }
}
