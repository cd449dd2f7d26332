/*
 * Launches the payment on the main thread with the recharge info. Pay type 1 goes to payAlipay and
 * any other value to payWeChat, after which the loading indicator is hidden.
 */
package com.mireno.game.home.activity;

import app.model4.RechargeHolder;

	class ShakeMachinePayResultRunnable implements Runnable {
		final ShakeMachinePayCallback callback;
		final RechargeHolder response;

		ShakeMachinePayResultRunnable(ShakeMachinePayCallback callback, RechargeHolder response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			if (callback.payType == 1) {
				callback.activity.payAlipay(response.getRechargeInfo());
			} else {
				callback.activity.payWeChat(response.getRechargeInfo());
			}
			callback.activity.toastHelper.hideLoading();
		}
	}
