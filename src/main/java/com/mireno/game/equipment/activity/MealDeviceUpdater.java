/*
 * Applies a fresh device-list reply to the meal activity on the main thread. It carries the
 * virtual coins, selected location and start page over from the stored device info, replaces that
 * info and restyles, then either fills the list or shows the empty state.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.base.recyclerview.RecyclerAdapter;

import app.model4.DeviceListHolder;
import com.cyneno.common.StringUtil;

import java.util.List;

class MealDeviceUpdater implements Runnable {

    final MealDeviceCallback owner;
    final DeviceListHolder response;

    MealDeviceUpdater(MealDeviceCallback owner, DeviceListHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        DeviceInformationBean deviceInformationBean = response.getDevice();
        // A null device skips everything, including the loading views, which stay as they were.
        if (deviceInformationBean != null) {
            // These copies read the old deviceInfo, so they must come before the assignment below.
            deviceInformationBean.getCurDeviceInfo().setVirtualEquCoins(owner.activity. deviceInfo.getCurDeviceInfo().getVirtualEquCoins());
            // A stored location of 0 or below becomes -2.
            deviceInformationBean.getCurDeviceInfo().setSelected_location(owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location() > 0 ? owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location() : -2);
            // A null or empty stored start page is carried over as the empty string.
            deviceInformationBean.getCurDeviceInfo().setStartPage(StringUtil.isEmptyOrNull(owner.activity.deviceInfo.getCurDeviceInfo().getStartPage()) ? "" : owner.activity.deviceInfo.getCurDeviceInfo().getStartPage());
            owner.activity. deviceInfo = deviceInformationBean;
            owner.activity. applyStyle();
            List devices = response.getDevices();
            // With devices, the list is rebuilt and the pager hidden. With a null or empty list,
            // the pager shows the no-data layout in place of the stopped loading layout.
            if (devices != null && devices.size() > 0) {
                // A fresh adapter replaces the old one, so earlier rows are thrown away, not added
                // to.
                owner.activity. adapter = new RecyclerAdapter();
                owner.activity.recyclerView.setAdapter(owner.activity. adapter);
                owner.activity. adapter.addItems(devices);
                owner.activity.loadingView.setCloseLoadingAnimation();
                owner.activity.pagerLayout.setVisibility(View.GONE);
            } else {
                owner.activity.loadingView.setCloseLoadingAnimation();
                owner.activity.loadingLayout.setVisibility(View.GONE);
                owner.activity.noWifiLayout.setVisibility(View.GONE);
                owner.activity.pagerLayout.setVisibility(View.VISIBLE);
                owner.activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
