/*
 * Handler half of the verification code login countdown. Each message with what 1 shows the
 * remaining seconds on the code button, and at zero or below it resets the countdown.
 */
package com.mireno.game.login.activity;

import android.os.Handler;
import android.os.Message;

class VerifyCodeCountdownHandler extends Handler {

	final VerifyCodeLoginActivity activity;

	VerifyCodeCountdownHandler(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (this.activity.countdown > 0) {
				this.activity.verifyCodeButton.setText(this.activity.countdown + "秒");
			} else {
				this.activity.resetCountdown();
			}
			break;
		default:
			// Message codes other than 1 are ignored.
			break;
		}
	}
}
