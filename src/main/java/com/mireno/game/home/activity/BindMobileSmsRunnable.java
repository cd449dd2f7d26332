/*
 * Runs on the main thread after the SMS request returns. Error code 0 means the code was sent, so
 * SMS reading is triggered and a "sent" toast is shown; any other code shows the failure text.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

	class BindMobileSmsRunnable implements Runnable {
		final BindMobileSmsCallback callback;
		final BaseResponse response;

		BindMobileSmsRunnable(BindMobileSmsCallback callback, BaseResponse response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			if (response.getErrorCode() == 0) {
				ReadReceiverSms.triggerSmsReceived(callback.activity);
				callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_send_sms));
			} else {
				callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_send_sms_error));
			}
		}
	}
