/*
 * On the main thread, an error code of 0 calls ReadReceiverSms.triggerSmsReceived with the page
 * and shows the sent toast. Any other code only shows the failure toast and, unlike
 * SendCodeResultTask, leaves the countdown untouched.
 */
package com.mireno.game.games.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

/**
 * 发送回调激活
 */
class SendSmsResultTask implements Runnable {

    final SendSmsCallback callback;
    final BaseResponse result;

    SendSmsResultTask(SendSmsCallback callback, BaseResponse response) {
        this.callback = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            ReadReceiverSms.triggerSmsReceived(callback.activity);
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_send_sms));
        } else {
            callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_send_send_sms_error));
        }
    }

}
