/*
 * Timer task for the withdrawal result countdown. Each tick decrements the activity's countdown on
 * the timer thread and sends message 1 to the activity's handler, which updates the view on its
 * own thread.
 */
package com.mireno.game.my.activity;

import android.os.Message;

import java.util.TimerTask;

/**
 * @ClassName: ExtractionRedResultCountdownTask
 * @Description: 提现倒计时任务
 */
class ExtractionRedResultCountdownTask extends TimerTask {

    final ExtractionRedResultActivity activity;

    ExtractionRedResultCountdownTask(ExtractionRedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.countdown--;
        Message message = activity.handler.obtainMessage();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
