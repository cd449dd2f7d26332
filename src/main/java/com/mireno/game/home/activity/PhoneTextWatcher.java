/*
 * Watches the new-phone field. It formats its spacing and enables the code buttons and login check
 * only when the trimmed text is exactly 13 characters and validatePhoneInput returns false. Any
 * other length disables the code buttons.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.dialog.PhoneInputUtil;
import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

class PhoneTextWatcher extends SimpleTextWatcher{
    final ModifyBindMobileActivity activity;

    @Override
    @SuppressLint("WrongConstant")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The text is read before formatPhoneSpacing runs, so the length check uses the text as it
        // stood before this spacing pass.
        String phone = activity.phoneEdit.getText().toString().trim();
        activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        PhoneInputUtil.formatPhoneSpacing(s, start, before, count, activity.phoneEdit);
        // Exactly 13 characters proceeds. Examples are 12 or 14, which fall to disableCodeButtons.
        if (phone.length() == 13) {
            if (!PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
                // The buttons are restyled and made clickable only while countdownSeconds equals
                // 60. With any other value they keep their state, but updateLoginButton still
                // runs.
                if (activity.countdownSeconds == 60) {
                    activity.voiceCodeText.setClickable(true);
                    activity.getCodeText.setClickable(true);
                    activity.voiceCodeText.setTextColor(activity.getResources().getColor(R.color.fire_cash_bind_blue));
                    activity.getCodeText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.click_load_data_bg_color));
                    activity.getCodeText.setTextColor(activity.getResources().getColor(R.color.click_load_data_font_color));
                }
                activity.updateLoginButton();
            }
        } else {
            activity.disableCodeButtons();
        }
    }

    PhoneTextWatcher(ModifyBindMobileActivity modifyBindMobileActivity) {
        activity = modifyBindMobileActivity;
    }
}
