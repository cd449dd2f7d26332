/*
 * Callback for the device-information request of the direct-invest screen. A success is passed to
 * the main handler as a DeviceInfoRunnable. On error it stops the loading animation, shows the
 * pager and no-network layouts, hides the no-data and loading layouts, and toasts the message.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;

import app.model4.DeviceListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class DeviceInfoCallback extends HttpCallback {
    final DirectInvestEquipActivity activity;

    DeviceInfoCallback(DirectInvestEquipActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast assumes a DeviceListHolder; any other response type throws ClassCastException.
        handleDeviceInfo((DeviceListHolder) response);
    }

    public void handleDeviceInfo(DeviceListHolder result) {
        GameApplication.getMainHandler().post(new DeviceInfoRunnable(this, result));
    }

    @Override
    @SuppressLint("WrongConstant")
	public void onError(int errorCode, String msg) {
        // The error path touches the activity's views directly, without posting through the main
        // handler the way the success path does.
        activity.loadingView.setCloseLoadingAnimation();
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToastAsync(msg);
    }
}
