/*
 * Runs on the main thread once the coupon request succeeds, and posts ValueHolder(21) on
 * MessageBus so subscribers can react.
 */
package com.mireno.game.home.activity;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class RefreshEventRunnable implements Runnable {
    final CouponCallback parent;

    @Override
    public void run() {
        MessageBus.getInstance().post(new ValueHolder(21));
    }

    RefreshEventRunnable(CouponCallback callback) {
        parent = callback;
    }
}
