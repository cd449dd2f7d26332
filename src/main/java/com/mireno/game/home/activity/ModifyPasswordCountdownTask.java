/*
 * One countdown tick for ModifyPasswordActivity, run on a java.util.Timer thread. It decrements
 * first and then messages timerHandler, so the handler sees the lowered value: 60 is shown as 59.
 */
package com.mireno.game.home.activity;

import android.os.Message;

import java.util.TimerTask;

class ModifyPasswordCountdownTask extends TimerTask {
    final ModifyPasswordActivity activity;

    ModifyPasswordCountdownTask(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.countdownSeconds -= 1;
        Message message = activity.timerHandler.obtainMessage();
        message.what = 1;
        activity.timerHandler.sendMessage(message);
    }
}
