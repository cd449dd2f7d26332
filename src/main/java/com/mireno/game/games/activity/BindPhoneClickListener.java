/*
 * Reads the phone number and verification code from the page's inputs when the bind button is
 * tapped, and passes both, trimmed, with the dialog to submitLogin.
 */
package com.mireno.game.games.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 绑定点击监听器
 */
class BindPhoneClickListener implements View.OnClickListener {

    final BusinessDetailsPageActivity activity;
    final Dialog dialog;

    BindPhoneClickListener(BusinessDetailsPageActivity act, Dialog dialog) {
        this.activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.phoneEdit.getText().toString().trim();//手机号
        String code = activity.codeEdit.getText().toString().trim();//验证码

        activity.submitLogin(phone, code, dialog);
    }
}
