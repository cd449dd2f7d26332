/*
 * On the main thread, toasts a sent message for error code 0; any other code first resets the
 * page's countdown and then toasts the send failure text.
 */
package com.mireno.game.games.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

/**
 * 发送验证码结果激活
 */
class SendCodeResultTask implements Runnable {

    final SendCodeCallback callback;
    final BaseResponse result;

    SendCodeResultTask(SendCodeCallback callback, BaseResponse response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_code_success));
        } else {
            callback.activity.resetCountdown();
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_sound_code_error));
        }
    }

}
