/*
 * Replaces the coin activity's device info with the one from a fresh device-list reply, then
 * rebuilds its one-item list and restyles, all on the main thread.
 */
package com.mireno.game.equipment.activity;

import com.mireno.game.equipment.item.NonDirectEquipCoinItem;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.base.recyclerview.RecyclerAdapter;

import app.model4.DeviceListHolder;

class DeviceBeanUpdater implements Runnable {

    final DeviceBeanCallback owner;
    final DeviceListHolder response;

    DeviceBeanUpdater(DeviceBeanCallback owner, DeviceListHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        DeviceInformationBean deviceInformationBean = response.getDevice();
        // A null device leaves the screen unchanged.
        if (deviceInformationBean != null) {
            // The old selected location is kept only when it is positive; otherwise -2 is set.
            // This reads the old deviceInfo, so it must come before the assignment below.
            deviceInformationBean.getCurDeviceInfo().setSelected_location(owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location() > 0 ? owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location
                    () : -2);
            owner.activity.deviceInfo = deviceInformationBean;
            owner.activity.checkDeviceType();
            owner.activity.deviceInfo.getCurDeviceInfo().setStartPage("coin");
            // Each update makes a new adapter, so the list starts empty and holds only the item
            // added below.
            owner.activity.adapter = new RecyclerAdapter();
            owner.activity.recyclerView.setAdapter(owner.activity.adapter);
            NonDirectEquipCoinItem nonDirectEquipCoinItem = new NonDirectEquipCoinItem(owner.activity.deviceInfo);
            owner.activity.adapter.addItem(nonDirectEquipCoinItem);
            owner.activity.applyStyle();
        }
    }
}
