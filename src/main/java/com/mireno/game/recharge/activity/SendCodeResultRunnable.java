/*
 * Turns a send-code response into a toast on the main thread and, when the error code is non-zero,
 * resets the countdown.
 */
package com.mireno.game.recharge.activity;

import com.mireno.game.R;

import netmodel.BaseResponse;

class SendCodeResultRunnable implements Runnable {

    final SendCodeCallback callback;

    final BaseResponse result;

    SendCodeResultRunnable(SendCodeCallback sendCodeCallback, BaseResponse data) {
        callback = sendCodeCallback;
        result = data;
    }

    @Override
    public void run() {
        if (result.getErrorCode() == 0) {
            callback.activity.showToastAsync(callback.activity.getResources()
                    .getString(R.string.game_send_code_success));
        } else {
            // The countdown is reset before the error toast, so the user can ask for another code
            // straight away.
            callback.activity.resetCountdown();
            callback.activity.showToastAsync(callback.activity.getResources()
                    .getString(R.string.game_send_sound_code_error));
        }
    }
}
