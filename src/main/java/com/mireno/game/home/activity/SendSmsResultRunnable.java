/*
 * Completes an SMS-code request on the main thread. Error code 0 calls
 * ReadReceiverSms.triggerSmsReceived for the activity and shows the sent toast. Any other code
 * only shows the send-error toast and does not reset the code button.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;
import netmodel.BaseResponse;

class SendSmsResultRunnable implements Runnable {
    final SendSmsCallback owner;
    final BaseResponse response;

    SendSmsResultRunnable(SendSmsCallback owner, BaseResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public void run() {
        if (response.getErrorCode() == 0) {
            ReadReceiverSms.triggerSmsReceived(owner.activity);
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_send_send_sms));
        } else {
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_send_send_sms_error));
        }
    }
}
