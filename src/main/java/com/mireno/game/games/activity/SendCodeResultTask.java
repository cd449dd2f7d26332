package com.mireno.game.games.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

/**
 * 发送验证码结果激活
 */
class SendCodeResultTask implements Runnable {

    final SendCodeCallback activity;
    final BaseResponse result;

    SendCodeResultTask(SendCodeCallback callback, BaseResponse response) {
        this.activity = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_send_code_success));
        } else {
            activity.activity.resetCountdown();
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_send_sound_code_error));
        }
    }

}
