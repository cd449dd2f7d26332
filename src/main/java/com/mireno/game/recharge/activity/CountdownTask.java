package com.mireno.game.recharge.activity;

import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final ApplyMbershipActivity activity;

    CountdownTask(ApplyMbershipActivity countdownActivity) {
        activity = countdownActivity;
    }

    @Override
    public void run() {
        // Runs on the timer thread. The view update is handed to countdownHandler with code 1, which
        // CountdownHandler handles.
        activity.countdown -= 1;
        Message message = activity.countdownHandler.obtainMessage();
        message.what = 1;
        activity.countdownHandler.sendMessage(message);
    }
}
