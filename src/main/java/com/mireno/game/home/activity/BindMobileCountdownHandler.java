/*
 * Drives BindMobileActivity's verify-code button countdown on the main thread. A message with what
 * 1 shows the remaining seconds followed by a suffix character, or calls onCountdownFinished once
 * the count is zero or below.
 */
package com.mireno.game.home.activity;

import android.os.Handler;
import android.os.Message;

class BindMobileCountdownHandler extends Handler {
    final BindMobileActivity activity;

    BindMobileCountdownHandler(BindMobileActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.countdownSeconds > 0) {
                    activity.verifyCodeButton.setText(activity.countdownSeconds + "\u79d2");
                } else {
                    activity.onCountdownFinished();
                }
                break;
        }
    }
}
