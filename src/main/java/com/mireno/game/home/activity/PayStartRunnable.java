/*
 * Sends a coin-stacking request for the slot selected on the current device. DeviceSlotCallback
 * receives the outcome, and the same loading toast is passed along so that later steps can hide
 * it.
 */
package com.mireno.game.home.activity;

import app.api.ReStackCoinsRequest;
import app.ui.popup.LoadingToast;
import com.cyneno.RequestManager;

class PayStartRunnable implements Runnable {
    final MoneyExchangeMachineActivity activity;
    final LoadingToast loadingToast;

    PayStartRunnable(MoneyExchangeMachineActivity activity, LoadingToast loadingToast) {
        this.activity = activity;
        this.loadingToast = loadingToast;
    }

    @Override
    public void run() {
        // getCurDeviceInfo() is read three times here, so deviceInfo must be set before run. The
        // arguments go in the order device id, device number, selected slot.
        ReStackCoinsRequest orderRequest = new ReStackCoinsRequest(new DeviceSlotCallback(this, activity),
                activity.deviceInfo.getCurDeviceInfo().getDevice_id(), activity.deviceInfo.getCurDeviceInfo().getDevice_no(),
                activity.deviceInfo.getCurDeviceInfo().getSelSlotNum());
        RequestManager.getInstance().execute(orderRequest);
    }
}
