/*
 * Main-thread handler that shows the verification-code countdown on the button. It only handles
 * message code 1, which is sent by CountdownTask after each decrement.
 */
package com.mireno.game.recharge.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {

    final ApplyMbershipActivity activity;

    CountdownHandler(ApplyMbershipActivity countdownActivity) {
        activity = countdownActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // A positive count is shown with a seconds suffix, for example 59 becomes "59秒";
                // zero or less hands control to resetCountdown.
                if (activity.countdown > 0) {
                    activity.verifyCodeButton.setText(activity.countdown + "秒");
                } else {
                    activity.resetCountdown();
                }
                break;
        }
    }
}
