package com.mireno.game.recharge.activity;

import app.recharge.model.OrderData;

class AliOrderRunnable implements Runnable {
    final AliPayCallback callback;
    final OrderData result;

    AliOrderRunnable(AliPayCallback aliPayCallback, OrderData orderData) {
        this.callback = aliPayCallback;
        this.result = orderData;
    }

    @Override
    public void run() {
        if (this.result.getErrorCode() == 0) {
            // Gives the helper the order info to pay with. Replaces the activity's trade number
            // with the one from the response.
            this.callback.payHelper.pay(this.result.getOrder().getSubtitle());
            this.callback.activity.outTradeNo = this.result.getOrder().getTitle();
        }
    }
}
