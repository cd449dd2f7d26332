/*
 * After a coin purchase, error code 0 reloads device info, clears the coin input and opens
 * SuccessVirtualDeviceActivity with the model name, the purchased coins and the virtual coin
 * count.
 */
package com.mireno.game.home.activity;

import android.content.Intent;

import netmodel.BaseResponse;

	class VirtualEquipmentRechargeSuccessRunnable implements Runnable {
		final VirtualEquipmentRechargeCallback callback;
		final BaseResponse response;

		VirtualEquipmentRechargeSuccessRunnable(VirtualEquipmentRechargeCallback callback, BaseResponse response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			if (response.getErrorCode() == 0) {
				callback.activity.loadDeviceInfo(false);
				callback.activity.coinsInput.setText("");
				Intent intent = new Intent(this.callback.activity, SuccessVirtualDeviceActivity.class);
				intent.putExtra("shopName", callback.activity.deviceInfo.getCurDeviceInfo().getModel_name());
				// The purchased amount is sent as a string, while virtualEquCoins goes as the
				// value the getter returns.
				intent.putExtra("coinsNumber", "" + callback.coins);
				intent.putExtra("virtualEquCoins", callback.activity.deviceInfo.getCurDeviceInfo().getVirtualEquCoins());
				callback.activity.startActivity(intent);
			}
			// submitting is set to true whatever the error code.
			callback.activity.submitting = true;
		}
	}
