/*
 * Watches ModifyPasswordActivity's phone field. Every change shows the clear icon and runs
 * formatPhoneSpacing. A 13-character entry for which validatePhoneInput returns false may enable
 * the code controls and refreshes the submit button. Any other length disables the submit button.
 */
package com.mireno.game.home.activity;

import android.view.View;

import app.ui.dialog.PhoneInputUtil;
import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

class PhoneNumberTextWatcher extends SimpleTextWatcher {
    final ModifyPasswordActivity activity;

    PhoneNumberTextWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        // The trimmed text is read before formatPhoneSpacing runs, so the length test sees the
        // text as it was when this change arrived, not the reformatted text.
        String phone = activity.phoneEdit.getText().toString().trim();
        PhoneInputUtil.formatPhoneSpacing(s, start, before, count, activity.phoneEdit);
        if (phone.length() == 13) {
            // If validatePhoneInput returns true, handling stops here and both the code controls
            // and the submit button are left untouched.
            if (PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
                return;
            }
            // The voice-code and get-code controls are made clickable and recolored only when
            // countdownSeconds is exactly 60; any other value leaves them as they are.
            if (activity.countdownSeconds == 60) {
                activity.voiceCodeText.setClickable(true);
                activity.getCodeText.setClickable(true);
                activity.voiceCodeText.setTextColor(activity.getResources().getColor(R.color.fire_cash_bind_blue));
                activity.getCodeText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.click_load_data_bg_color));
                activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.click_load_data_font_color));
            }
            activity.updateLoginButton();
            return;
        }
        // Any length other than 13, for example 12 characters, disables the submit button.
        activity.disableLoginButton();
    }
}
