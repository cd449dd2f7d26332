/*
 * Reports a voice-code request on the main thread. Error code 0 shows the success toast. Any other
 * code calls resetCodeButton first and then shows the error toast.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

class SendSoundCodeResultRunnable implements Runnable {
    final SendSoundCodeCallback owner;
    final BaseResponse response;

    SendSoundCodeResultRunnable(SendSoundCodeCallback owner, BaseResponse response) {
        this.owner = owner;
        this.response = response;
    }

    public void run() {
        if (response.getErrorCode() == 0) {
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_send_code_success));
        } else {
            owner.activity.resetCodeButton();
            owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_send_sound_code_error));
        }
    }
}
