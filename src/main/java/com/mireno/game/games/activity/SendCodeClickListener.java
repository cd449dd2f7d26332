/*
 * When validatePhoneInput returns false for the phone field, starts the countdown before
 * requesting an SMS code, so the countdown is already running when a reply can reset it; otherwise
 * the tap does nothing.
 */
package com.mireno.game.games.activity;

import android.view.View;

import app.ui.dialog.PhoneInputUtil;

/**
 * 发送验证码点击事件
 */
class SendCodeClickListener implements View.OnClickListener {

    final BusinessDetailsPageActivity activity;

    SendCodeClickListener(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        if(!PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
            activity.startCountdown();
            activity.requestSmsCode();
        }
    }
}
