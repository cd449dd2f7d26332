/*
 * HTTP callback for a device lookup started from MainActivity. On success the response is handed
 * to DeviceNavigateTask on the main handler, which picks the screen to open. The original request
 * params go along so the task can read slot_num and coin. On error, the server's message is shown
 * as a toast.
 */
package com.mireno.game;

import android.content.Context;

import java.util.HashMap;

import app.model4.DeviceListHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

class DeviceInfoCallback extends HttpCallback {

    final MainActivity activity;
    final HashMap params;

    DeviceInfoCallback(MainActivity activity, Context mContext, HashMap params) {
        super(mContext);
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The response must be a DeviceListHolder, otherwise the cast throws.
        handleResponse((DeviceListHolder) response);
    }

    public void handleResponse(DeviceListHolder response) {
        GameApplication.getMainHandler().post(new DeviceNavigateTask(this, response));
    }

    @Override
    public void onError(int errorCode, String msg) {
        activity.showToast(msg);
    }
}
