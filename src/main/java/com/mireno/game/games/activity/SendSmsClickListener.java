/*
 * When validatePhoneInput returns false for the phone field, starts the countdown and then
 * requests a voice code through requestVoiceCode; otherwise the tap does nothing.
 */
package com.mireno.game.games.activity;

import android.view.View;

import app.ui.dialog.PhoneInputUtil;

/**
 * 发送短信点击监听器
 */
class SendSmsClickListener implements View.OnClickListener {

    final BusinessDetailsPageActivity activity;

    SendSmsClickListener(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if(!PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
            activity.startCountdown();
            activity.requestVoiceCode();
        }
    }
}
