/*
 * Applies a device-information response to the direct-invest activity. It stores the device bean
 * and applies its style, then either shows the pager layout for an empty item list or installs a
 * fresh RecyclerAdapter with the items and binds the item listeners. A null device bean leaves the
 * screen untouched, including the loading animation.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.home.http.bean.DeviceInformationBean;

import app.model4.DeviceListHolder;

import java.util.List;

class DeviceInfoRunnable implements Runnable {
    final DeviceInfoCallback callback;
    final DeviceListHolder result;

    DeviceInfoRunnable(DeviceInfoCallback deviceInfoCallback, DeviceListHolder deviceListHolder) {
        this.callback = deviceInfoCallback;
        this.result = deviceListHolder;
    }

    @Override
    @SuppressLint("WrongConstant")
	public void run() {
        DeviceInformationBean deviceInfo = this.result.getDevice();
        if (deviceInfo != null) {
            // deviceInfo is assigned before applyStyle, so the activity's field already holds the
            // new bean when styling runs.
            this.callback.activity.deviceInfo = deviceInfo;
            this.callback.activity.applyStyle();
            List deviceItemLists = deviceInfo.getDeviceItemLists();
            // A null list and an empty list take the same branch.
            if (deviceItemLists == null || deviceItemLists.size() <= 0) {
                this.callback.activity.noWifiLayout.setVisibility(View.GONE);
                this.callback.activity.pagerLayout.setVisibility(View.VISIBLE);
                this.callback.activity.noDataLayout.setVisibility(View.GONE);
            } else {
                // A new adapter is created for every response and replaces any previous one;
                // bindItemListener runs only after the data is set on it.
                this.callback.activity.adapter = new RecyclerAdapter();
                this.callback.activity.recyclerView.setAdapter(this.callback.activity.adapter);
                this.callback.activity.adapter.setData(deviceInfo.getDeviceItemLists());
                this.callback.activity.bindItemListener();
                this.callback.activity.pagerLayout.setVisibility(View.GONE);
            }
            // Both branches end with the loading animation closed.
            this.callback.activity.loadingView.setCloseLoadingAnimation();
        }
    }
}
