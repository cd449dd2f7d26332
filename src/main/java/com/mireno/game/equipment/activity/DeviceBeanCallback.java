/*
 * Handles the full device reply for the coin activity. Success posts a DeviceBeanUpdater to the
 * main handler to rebuild the screen, and failure shows the server's error message through
 * showToastAsync.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.model4.DeviceListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class DeviceBeanCallback extends HttpCallback {

    final NoDirectEquipCoinActivity activity;

    DeviceBeanCallback(NoDirectEquipCoinActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast fails if the reply is not a DeviceListHolder.
        applyDeviceBean((DeviceListHolder) response);
    }

    public void applyDeviceBean(final DeviceListHolder holder) {
        GameApplication.getMainHandler().post(new DeviceBeanUpdater(this, holder));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }
}
