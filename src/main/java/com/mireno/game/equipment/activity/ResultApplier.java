/*
 * After a coin submission reply with error code 0, passes the committed coin count and the server
 * message to the activity, then asks for fresh device state.
 */
package com.mireno.game.equipment.activity;

import app.recharge.model.FlowData;

class ResultApplier implements Runnable {

    final CoinResultCallback owner;
    final FlowData response;

    ResultApplier(CoinResultCallback owner, FlowData response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            owner.activity.onCoinCommitted(owner.coinCount, response.getErrMsg());
            owner.activity.requestDeviceState();
        }
    }
}
