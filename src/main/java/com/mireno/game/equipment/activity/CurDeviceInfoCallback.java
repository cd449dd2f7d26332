/*
 * Handles the current-device reply for the coin activity by posting a CurDeviceInfoUpdater to the
 * main handler, so the views are touched on the UI thread.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.model4.CurDeviceInfoHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class CurDeviceInfoCallback extends HttpCallback {

    final NoDirectEquipCoinActivity activity;

    CurDeviceInfoCallback(NoDirectEquipCoinActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        handleCurDeviceInfo((CurDeviceInfoHolder) response);
    }

    public void handleCurDeviceInfo(final CurDeviceInfoHolder holder) {
        // A null holder is dropped without notice. Because onError is not overridden here,
        // failures get HttpCallback's own handling.
        if (holder != null) {
            GameApplication.getMainHandler().post(new CurDeviceInfoUpdater(this, holder));
        }
    }
}
