/*
 * Handles the text-info reply for the coin activity. Success posts a DeviceInfoUpdater to the main
 * handler to set up the pool links and draw count, and failure shows the error message as a toast.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.model4.TextInfoHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class DeviceInfoCallback2 extends HttpCallback {

    final NoDirectEquipCoinActivity activity;

    DeviceInfoCallback2(NoDirectEquipCoinActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        applyDeviceInfo((TextInfoHolder) response);
    }

    public void applyDeviceInfo(final TextInfoHolder holder) {
        GameApplication.getMainHandler().post(new DeviceInfoUpdater(this, holder));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }
}
