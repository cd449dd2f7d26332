/*
 * Shows the page's pool dialog with the reply's info on the main thread when the error code is 0,
 * and does nothing for any other code.
 */
package com.mireno.game.games.activity;

import app.model3.PeriodMoneyData;

/**
 * 信息激活任务
 */
class PhotoListResultTask implements Runnable {

    final PhotoListCallback callback;
    final PeriodMoneyData result;

    PhotoListResultTask(PhotoListCallback callback, PeriodMoneyData response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            callback.activity.showPoolDialog(result.getInfo());
        }
    }
}
