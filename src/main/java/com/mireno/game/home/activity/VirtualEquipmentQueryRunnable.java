/*
 * Merges freshly fetched device info into the activity on the main thread. It carries over the
 * virtual coin count and start page, then either installs the new info or keeps polling.
 */
package com.mireno.game.home.activity;

import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import app.model4.CurDeviceInfoHolder;

	class VirtualEquipmentQueryRunnable implements Runnable {
		final VirtualEquipmentQueryCallback callback;
		final CurDeviceInfoHolder response;

		VirtualEquipmentQueryRunnable(VirtualEquipmentQueryCallback callback, CurDeviceInfoHolder response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			if (response.getCurDeviceInfo() != null) {
				CurDeviceInformationInfo refreshedDevice = response.getCurDeviceInfo();
				// The fetched record takes the locally held virtual coin count first, so replacing
				// the device info below keeps that count.
				refreshedDevice.setVirtualEquCoins(callback.activity.deviceInfo.getCurDeviceInfo().getVirtualEquCoins());
				refreshedDevice.setStartPage("VirtualEquipmentActivity");
				callback.activity.deviceInfo.getCurDeviceInfo().setStartPage("VirtualEquipmentActivity");
				// A positive pendingVirtualCoins overrides both copies, and a positive local count
				// is then stored back into it. Once positive, it is what both copies carry on
				// every later reply; for example, pending 30 with local 0 gives 30 on both.
				if (callback.activity.pendingVirtualCoins > 0) {
					refreshedDevice.setVirtualEquCoins(callback.activity.pendingVirtualCoins);
					callback.activity.deviceInfo.getCurDeviceInfo().setVirtualEquCoins(callback.activity.pendingVirtualCoins);
				}
				if (callback.activity.deviceInfo.getCurDeviceInfo().getVirtualEquCoins() > 0) {
					callback.activity.pendingVirtualCoins = callback.activity.deviceInfo.getCurDeviceInfo().getVirtualEquCoins();
					refreshedDevice.setVirtualEquCoins(callback.activity.pendingVirtualCoins);
					callback.activity.deviceInfo.getCurDeviceInfo().setVirtualEquCoins(callback.activity.pendingVirtualCoins);
				}
				if (!callback.refresh) {
					// Without refresh, the new info is installed only when the coin count differs
					// or pollCount exceeds 10. Otherwise pollCount grows and delayedRefreshTask is
					// posted again after 1000 ms. Counting from 0, unchanged coins are installed
					// on the 12th reply, when pollCount is 11.
					if ((refreshedDevice.getCoins() != callback.activity.deviceInfo.getCurDeviceInfo().getCoins()) || (callback.activity.pollCount > 10)) {
						callback.activity.deviceInfo.setCurDeviceInfo(refreshedDevice);
						callback.activity.pollCount = 0;
						callback.activity.handler.removeCallbacks(callback.activity.delayedRefreshTask);
					} else {
						callback.activity.pollCount += 1;
						callback.activity.handler.postDelayed(callback.activity.delayedRefreshTask, 1000L);
					}
				} else {
					callback.activity.deviceInfo.setCurDeviceInfo(refreshedDevice);
				}
				callback.activity.updateCoinsDisplay();
			}
		}
	}
