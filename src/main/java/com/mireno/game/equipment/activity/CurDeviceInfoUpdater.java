/*
 * Applies a fresh device reading to the coin activity on the main thread. It compares the new coin
 * count with the stored one to decide whether polling goes on, and stops polling once the number
 * on screen matches. It then carries over the stored location and least-coins value before
 * replacing the stored info and restyling.
 */
package com.mireno.game.equipment.activity;

import com.mireno.game.home.http.bean.CurDeviceInformationInfo;

import app.model4.CurDeviceInfoHolder;
import app.ui.dialog.LogUtil;
import com.cyneno.common.StringUtil;

class CurDeviceInfoUpdater implements Runnable {

    final CurDeviceInfoCallback owner;
    final CurDeviceInfoHolder response;

    CurDeviceInfoUpdater(CurDeviceInfoCallback owner, CurDeviceInfoHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // When the reply has no device info, the whole update, including the polling decision, is
        // skipped.
        if (response.getCurDeviceInfo() != null) {
            final CurDeviceInformationInfo deviceInformationInfo = response.getCurDeviceInfo();
            LogUtil.e("deviceInformationInfo" + deviceInformationInfo.toString());
            LogUtil.e("mDeviceInfo" + owner.activity.deviceInfo.toString());
            // Keep polling while the coin count is unchanged, up to the retry limit
            if (owner.activity.refreshTask != null) {
                // While the coin count is unchanged, the refresh task is posted again after
                // one second. retryCount values 0 to 10 all pass, so it repeats up to 11 times
                // before resetting to 0.
                if (owner.activity.deviceInfo.getCurDeviceInfo().getCoins() == deviceInformationInfo.getCoins() && owner.activity.retryCount <= 10) {
                    owner.activity.retryCount++;
                    owner.activity.handler.postDelayed(owner.activity. refreshTask, 1000);
                } else {
                    // A changed coin count, or a retryCount already past 10, resets the counter
                    // and cancels any pending refresh.
                    owner.activity.retryCount = 0;
                    owner.activity.handler.removeCallbacks(owner.activity. refreshTask);
                }
            }

            deviceInformationInfo.setSelected_location(owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location() > 0 ? owner.activity.deviceInfo.getCurDeviceInfo().getSelected_location() : -2);
            // Blank account text counts as 0. Non-numeric text makes parseInt throw
            // NumberFormatException.
            int shownCoins = Integer.parseInt(StringUtil.isEmptyOrNull(owner.activity.accountNumber.getText().toString().trim()) ? "0" : owner.activity.accountNumber.getText().toString().trim());
            // This runs after the branch above, so it cancels a refresh that was just posted
            // whenever the number on screen already equals the server count.
            if (shownCoins == deviceInformationInfo.getCoins())
                owner.activity.handler.removeCallbacks(owner.activity. refreshTask);
            owner.activity.setCoinText(deviceInformationInfo.getCoins());
            deviceInformationInfo.setStartPage("coin");
            // The stored least-coins value wins only when it is positive. Otherwise the server's
            // value stays.
            deviceInformationInfo.setLeastCoins(owner.activity.deviceInfo.getCurDeviceInfo().getLeastCoins() > 0 ? owner.activity.deviceInfo.getCurDeviceInfo().getLeastCoins() : deviceInformationInfo.getLeastCoins());

            // The stored info is replaced last because every comparison above reads its old coin
            // count, location and least-coins value.
            owner.activity.deviceInfo.setCurDeviceInfo(deviceInformationInfo);
            owner.activity.applyStyle();
        }
    }
}
