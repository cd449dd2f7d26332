/*
 * Turns countdown messages into get-code button updates on the handler's thread. A message with
 * what 1 shows the remaining seconds, or resets the button once countdownSeconds is no longer
 * positive.
 */
package com.mireno.game.home.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final ModifyBindMobileActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Example: at 5 the text becomes "5秒". At 0 or below, resetCodeButton runs.
                // Messages with any other what value are ignored.
                if (activity.countdownSeconds > 0) {
                    activity.getCodeText.setText(activity.countdownSeconds + "秒");
                } else {
                    activity.resetCodeButton();
                }
                break;
        }
    }

    CountdownHandler(ModifyBindMobileActivity modifyBindMobileActivity) {
        activity = modifyBindMobileActivity;
    }
}
