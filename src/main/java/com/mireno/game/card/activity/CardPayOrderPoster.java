/*
 * Runs on the main handler after a pay order returns. Only when the error code is 0 does it start
 * payment and record the trade number; any other code does nothing.
 */
package com.mireno.game.card.activity;

import app.recharge.model.OrderData;

class CardPayOrderPoster implements Runnable {
    final OrderData result;
    final CardPayOrderCallback outer;

    CardPayOrderPoster(CardPayOrderCallback outer, OrderData result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            // The order's subtitle goes to the pay listener, and its title then becomes the
            // activity's outTradeNo.
            outer.payListener.pay(result.getOrder().getSubtitle());
            outer.activity.outTradeNo = result.getOrder().getTitle();
        }
    }
}
