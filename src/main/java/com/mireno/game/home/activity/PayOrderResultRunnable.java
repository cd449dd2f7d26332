/*
 * Starts the chosen payment on the main thread. payType 1 calls payAlipay; any other value, such
 * as the 2 sent by PayTypeClickListener, calls payWeChat. The loading indicator is hidden
 * afterwards.
 */
package com.mireno.game.home.activity;

import app.model4.RechargeHolder;

class PayOrderResultRunnable implements Runnable {
    final PayOrderCallback owner;
    final RechargeHolder result;

    PayOrderResultRunnable(PayOrderCallback owner, RechargeHolder result) {
        this.owner = owner;
        this.result = result;
    }

    public void run() {
        if (owner.payType == 1) {
            owner.activity.payAlipay(result.getRechargeInfo());
        } else {
            owner.activity.payWeChat(result.getRechargeInfo());
        }
        owner.activity.toastHelper.hideLoading();
    }
}
