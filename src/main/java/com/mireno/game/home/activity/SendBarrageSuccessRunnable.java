/*
 * On the main thread, calls onSendSuccess with an empty string when the response error code is 0;
 * other codes do nothing.
 */
package com.mireno.game.home.activity;

import netmodel.BaseResponse;

	class SendBarrageSuccessRunnable implements Runnable {
		final SendBarrageRequestCallback callback;
		final BaseResponse response;

		SendBarrageSuccessRunnable(SendBarrageRequestCallback callback, BaseResponse response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			if (response.getErrorCode() == 0) {
				callback.activity.onSendSuccess("");
			}
		}
	}
