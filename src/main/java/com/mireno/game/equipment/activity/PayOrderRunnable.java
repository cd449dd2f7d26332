/*
 * Passes the recharge info to the activity's Alipay payment when payType is 1, and to WeChat
 * payment otherwise, then hides the loading indicator.
 */
package com.mireno.game.equipment.activity;

import app.model4.RechargeHolder;

class PayOrderRunnable implements Runnable {
    final PayOrderCallback callback;
    final RechargeHolder result;

    PayOrderRunnable(PayOrderCallback payOrderCallback, RechargeHolder rechargeHolder) {
        this.callback = payOrderCallback;
        this.result = rechargeHolder;
    }

    @Override
    public void run() {
        // Pay type 2 from the WeChat button, and any value other than 1, reaches payWithWeChat.
        if (this.callback.payType == 1) {
            this.callback.activity.payWithAlipay(this.result.getRechargeInfo());
        } else {
            this.callback.activity.payWithWeChat(this.result.getRechargeInfo());
        }
        this.callback.activity.toastHelper.hideLoading();
    }
}
