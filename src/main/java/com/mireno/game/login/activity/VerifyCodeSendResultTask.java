/*
 * Toasts success when the send response has error code 0. On any other code it resets the
 * countdown and then toasts an error.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

class VerifyCodeSendResultTask implements Runnable {

	final VerifyCodeSendCallback owner;
	final BaseResponse response;

	VerifyCodeSendResultTask(VerifyCodeSendCallback owner, BaseResponse response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {

		if (this.response.getErrorCode() == 0) {
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_code_success));
		} else {
			// The countdown is reset before the error toast is shown.
			this.owner.activity.resetCountdown();
			this.owner.activity.showToastAsync(this.owner.activity.getResources().getString(R.string.game_send_sound_code_error));
		}
	}
}
