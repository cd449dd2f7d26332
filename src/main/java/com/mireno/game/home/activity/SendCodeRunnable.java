/*
 * Runs on the main thread with a BindMobileCodeCallback's result. Error code 0 toasts success. Any
 * other code calls onCountdownFinished before toasting the failure, so the countdown is ended
 * first.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import netmodel.BaseResponse;

class SendCodeRunnable implements Runnable {
    final BindMobileCodeCallback parent;
    final BaseResponse response;

    SendCodeRunnable(BindMobileCodeCallback callback, BaseResponse baseResponse) {
        parent = callback;
        response = baseResponse;
    }

    @Override
    public void run() {
        if(response.getErrorCode()==0){
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_code_success));
        }else {
            parent.activity.onCountdownFinished();
            parent.activity.showToastAsync(parent.activity.getResources().getString(R.string.game_send_sound_code_error));
        }
    }
}
