/*
 * Handles the membership SMS response on the main thread. Code 0 triggers ReadReceiverSms for the
 * activity and shows a sent toast, and any other code shows an error toast.
 */
package com.mireno.game.recharge.activity;

import com.mireno.game.R;
import com.mireno.game.login.ReadReceiverSms;

import netmodel.BaseResponse;

class SmsSendResultRunnable implements Runnable {

    final ApplyMembershipCallback callback;

    final BaseResponse result;

    SmsSendResultRunnable(ApplyMembershipCallback applyMembershipCallback,
            BaseResponse data) {
        callback = applyMembershipCallback;
        result = data;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            // The SMS reader is triggered before the success toast, and only when the error code
            // is 0.
            ReadReceiverSms.triggerSmsReceived(callback.activity);
            callback.activity.showToastAsync(callback.activity.getResources()
                    .getString(R.string.game_send_send_sms));
        } else {
            callback.activity
                    .showToastAsync(callback.activity.getResources().getString(
                            R.string.game_send_send_sms_error));
        }
    }
}
