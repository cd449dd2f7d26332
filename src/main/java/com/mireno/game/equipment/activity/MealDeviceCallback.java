/*
 * Handles the device-list reply for the meal activity. Success posts a MealDeviceUpdater to the
 * main handler. Failure is handled right in onError, which stops the loading animation, switches
 * the pager to its no-network layout and then shows the message.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mireno.game.GameApplication;

import app.model4.DeviceListHolder;
import netmodel.BaseResponse;
import http.HttpCallback;

class MealDeviceCallback extends HttpCallback {

    final NoDirectEquipMealActivity activity;

    MealDeviceCallback(NoDirectEquipMealActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        applyMealDevice((DeviceListHolder) response);
    }

    public void applyMealDevice(final DeviceListHolder holder) {
        GameApplication.getMainHandler().post(new MealDeviceUpdater(this, holder));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onError(int errorCode, String errorMsg) {
        // Unlike the success path, these view changes are not posted to the main handler, so they
        // run on whichever thread calls onError.
        activity.loadingView.setCloseLoadingAnimation();
        activity.pagerLayout.setVisibility(View.VISIBLE);
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.noDataLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showToastAsync(errorMsg);
    }
}
