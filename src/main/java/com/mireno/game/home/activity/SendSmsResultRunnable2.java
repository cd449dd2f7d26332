/*
 * Runs on the main thread with the SMS request's response, judging success by error code 0.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

class SendSmsResultRunnable2 implements Runnable {
    final SendSmsCallback2 parent;
    final BaseResponse response;

    @Override
    public void run() {
        if (response.getErrorCode() == 0) {
            // Triggered on success only, before the success toast. Any other code shows the error
            // toast and triggers nothing.
            ReadReceiverSms.triggerSmsReceived(parent.activity);
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_send_sms));
        } else {
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_send_sms_error));
        }
    }

    SendSmsResultRunnable2(SendSmsCallback2 sendSmsCallback2, BaseResponse baseResponse) {
        parent = sendSmsCallback2;
        response = baseResponse;
    }
}
