/*
 * Checks the phone field on every change and enables or disables the code buttons to match. A
 * number starting with 0 is wiped and the clear icon hidden. When validatePhoneInput returns false
 * for an 11-character number, the buttons are re-enabled if countdownSeconds is 60 and the code
 * input is checked. Any other length disables the buttons.
 */
package com.mireno.game.games.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.dialog.PhoneInputUtil;
import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

/**
 * 电话输入监听器
 */
class PhoneInputWatcher extends SimpleTextWatcher {

    final BusinessDetailsPageActivity activity;

    PhoneInputWatcher(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        activity.deleteIcon.setVisibility(View.VISIBLE);

        String phone = (activity.phoneEdit).getText().toString().trim();
        // 48 is the character code of '0', so indexOf returning 0 means the first character is
        // zero; typing 0138 therefore empties the field.
        if (phone.indexOf(48) == 0) {//首位不能为0
            activity.phoneEdit.setText("");
            activity.deleteIcon.setVisibility(View.GONE);
        } else if (phone.length() == 11) {
            if (!PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
                if (activity.countdownSeconds == 60) {
                    activity.voiceCodeText.setClickable(true);
                    activity.verifyCodeText.setClickable(true);
                    activity.voiceCodeText.setTextColor(activity.getResources().getColor(R.color.fire_cash_bind_blue));
                    activity.verifyCodeText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.get_phone_code_write_bg));
                    activity.verifyCodeText.setTextColor(activity.getResources().getColor(R.color.pool_pond_font_color));
                }
                activity.checkCodeInput();
            }
        } else {
            activity.disableCodeButtons();
        }
    }
}
