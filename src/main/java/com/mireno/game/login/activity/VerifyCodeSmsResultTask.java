/*
 * With error code 0, calls ReadReceiverSms.triggerSmsReceived for the login activity and toasts
 * that the SMS was sent. Any other code toasts an error and leaves the countdown running.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

class VerifyCodeSmsResultTask implements Runnable {

	final VerifyCodeSmsCallback owner;
	final BaseResponse response;

	VerifyCodeSmsResultTask(VerifyCodeSmsCallback owner, BaseResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {

		if (this.response.getErrorCode() == 0) {
			ReadReceiverSms.triggerSmsReceived(this.owner.activity);
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_send_sms));
		} else {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_send_sms_error));
		}

	}
}
