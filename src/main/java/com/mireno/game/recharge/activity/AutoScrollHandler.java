package com.mireno.game.recharge.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Turns the recharge tips one step every delayMillis while autoScrolling is set.
 */
class AutoScrollHandler extends Handler {

    final RechargeMenuActivity activity;

    AutoScrollHandler(RechargeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.autoScrolling) {
            activity.startScrollAnimation();
            sendMessageDelayed(new Message(), activity.delayMillis);
        }
    }
}
