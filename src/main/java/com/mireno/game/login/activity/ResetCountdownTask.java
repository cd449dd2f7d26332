/*
 * Timer tick for the reset countdown. It runs on the Timer's thread, lowers countdown by one and
 * sends message 1 so ResetCountdownHandler updates the button.
 */
package com.mireno.game.login.activity;

import android.os.Message;

import java.util.TimerTask;

class ResetCountdownTask extends TimerTask {
	final ResetPasswordActivity activity;

	ResetCountdownTask(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.countdown -= 1;

		Message message = this.activity.countdownHandler.obtainMessage();
		message.what = 1;
		this.activity.countdownHandler.sendMessage(message);
	}
}
