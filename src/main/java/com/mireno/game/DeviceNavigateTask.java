/*
 * Runs on the main thread after a device lookup and decides which equipment screen to open. If the
 * device is missing, or its combo or style list is empty, it falls back to MainActivity's shop
 * meal dialog. Otherwise it adjusts the current device info: start page, lucky-draw flag, order
 * price, selected slot and virtual coin count. It then passes the whole DeviceInformationBean in
 * the intent extra, so every value set here reaches the opened screen.
 */
package com.mireno.game;

import android.content.Intent;

import com.mireno.game.equipment.activity.DirectInvestEquipActivity;
import com.mireno.game.equipment.activity.NoDirectEquipCoinActivity;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.home.activity.PositionSelectionActivity;
import com.mireno.game.home.activity.VirtualEquipmentActivity;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceInformationBean;

import app.model4.DeviceListHolder;
import app.ui.dialog.LogUtil;

class DeviceNavigateTask implements Runnable {

    final DeviceInfoCallback callback;
    final DeviceListHolder response;

    DeviceNavigateTask(DeviceInfoCallback callback, DeviceListHolder response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        DeviceInformationBean dBean = response.getDevice();
        if (dBean != null) {
            // If either list is null or empty, no screen is opened and the shop meal dialog is
            // shown instead.
            if (dBean.getDeviceCombosStyleLits() == null || dBean.getDeviceCombosStyleLits().size() <= 0
                    || dBean.getDeviceCombosLits() == null || dBean.getDeviceCombosLits().size() <= 0) {
                callback.activity.showShopMealDialog();
            } else {
                CurDeviceInformationInfo curDeviceInfo = dBean.getCurDeviceInfo();
                // These defaults are applied before branching; both non-direct branches below
                // replace the start page with an empty string.
                curDeviceInfo.setStartPage("MainActivity");
                curDeviceInfo.setRequestLuckyDraw(false);
                curDeviceInfo.setOrderPriceMoney(0.0);
                LogUtil.debug("curDeviceInfo:" + curDeviceInfo.toString());
                Intent intent;
                // A consume_type of 1 goes straight to DirectInvestEquipActivity and skips all
                // slot and coin handling.
                if (curDeviceInfo.getConsume_type() == 1) {
                    intent = new Intent(callback.activity, DirectInvestEquipActivity.class);
                } else {
                    // Branches on whether the device type name contains the fixed marker text.
                    // Devices without it take the slot and coin path below.
                    if (!curDeviceInfo.getDevice_typename().contains("虚拟设备")) {
                        int loc = 0;
                        if (callback.params != null && callback.params.size() > 0 && callback.params.containsKey("slot_num")) {
                            // slot_num arrives as a String and is trimmed and parsed; a
                            // non-numeric value throws NumberFormatException. If the key is
                            // missing or params is null or empty, loc stays 0.
                            loc = Integer.parseInt(((String) callback.params.get("slot_num")).trim());
                        }
                        curDeviceInfo.setStartPage("");
                        // A slot of 0 or less is stored as -2. For example, slot_num "3" stores 3,
                        // while no slot_num stores -2.
                        curDeviceInfo.setSelected_location(loc <= 0 ? -2 : loc);
                        if (dBean.getCurDeviceInfo() != null && dBean.getCurDeviceInfo().getCoins() > 0) {
                            // With coins and no chosen slot on a device with several slots, the
                            // user must pick a slot first. For example, loc 0 with slot_num 4
                            // opens PositionSelectionActivity, while loc 2, or a single-slot
                            // device, opens the coin screen. Zero coins opens the meal screen.
                            if (loc <= 0 && curDeviceInfo.getSlot_num() > 1) {
                                intent = new Intent(callback.activity, PositionSelectionActivity.class);
                            } else {
                                intent = new Intent(callback.activity, NoDirectEquipCoinActivity.class);
                            }
                        } else {
                            intent = new Intent(callback.activity, NoDirectEquipMealActivity.class);
                        }
                    } else {
                        // coin is read from params as a String and parsed. A missing key gives 0,
                        // and a non-numeric value throws NumberFormatException.
                        curDeviceInfo.setVirtualEquCoins(callback.params.containsKey("coin") ? Integer.parseInt((String) callback.params.get("coin")) : 0);
                        curDeviceInfo.setStartPage("");

                        // The device's own coin count picks the screen, not the virtual coin count
                        // just set.
                        if (curDeviceInfo.getCoins() > 0) {
                            intent = new Intent(callback.activity, VirtualEquipmentActivity.class);
                        } else {
                            intent = new Intent(callback.activity, NoDirectEquipMealActivity.class);
                        }
                    }
                }
                // The bean is passed whole, so it carries every curDeviceInfo change made above.
                intent.putExtra("DeviceInformationBeanBundle", dBean);
                callback.activity.startActivity(intent);
            }
        } else {
            callback.activity.showShopMealDialog();
        }
    }
}
