/*
 * Shows the result of a code-sending request on the main thread. Error code 0 gives the success
 * toast. Any other code first calls resetCodeButton and then shows the error toast.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

class SendCodeResultRunnable implements Runnable {
    final SendCodeCallback owner;
    final BaseResponse response;

    SendCodeResultRunnable(SendCodeCallback owner, BaseResponse response) {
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
