package com.mireno.game.home.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final BindMobileActivity activity;

    CountdownTask(BindMobileActivity bindMobileActivity) {
        activity = bindMobileActivity;
    }

    @Override
    public void run() {
        // Runs on the Timer thread, so the view update is handed to countdownHandler as message 1.
        activity.countdownSeconds--;
        Message msg = activity.countdownHandler.obtainMessage();
        msg.what = 1;
        activity.countdownHandler.sendMessage(msg);
    }
}
