/*
 * Updates ModifyPasswordActivity's get-code text from countdown ticks. While seconds remain it
 * shows the count followed by a suffix character; at zero or below it calls resetCodeButton.
 */
package com.mireno.game.home.activity;

import android.os.Handler;
import android.os.Message;

class ModifyPasswordCountdownHandler extends Handler {
    final ModifyPasswordActivity activity;

    ModifyPasswordCountdownHandler(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.countdownSeconds > 0) {
                    activity.getCodeText.setText(activity.countdownSeconds + "\u79d2");
                } else {
                    activity.resetCodeButton();
                }
                break;
        }
    }
}
