/*
 * Timer tick that lowers the page's countdownSeconds by one and sends message 1 to
 * countdownHandler, leaving the on-screen update to the handler's thread.
 */
package com.mireno.game.games.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * 倒计时任务
 */
class CountdownTask extends TimerTask {

    final BusinessDetailsPageActivity activity;

    CountdownTask(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void run() {
        activity.countdownSeconds--;
        Message message = activity.countdownHandler.obtainMessage();
        message.what = 1;
        activity.countdownHandler.sendMessage(message);
    }
}
