package com.mireno.game.games.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

/**
 * 发送回调激活
 */
class SendSmsResultTask implements Runnable {

    final SendSmsCallback activity;
    final BaseResponse result;

    SendSmsResultTask(SendSmsCallback callback, BaseResponse response) {
        this.activity = callback;
        this.result = response;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            ReadReceiverSms.triggerSmsReceived(activity.activity);
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_send_send_sms));
        } else {
            activity.activity.showToastAsync(activity.activity.getResources().getString(R.string.game_send_send_sms_error));
        }
    }

}
