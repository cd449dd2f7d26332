/*
 * Text watcher for the phone field of ApplyMbershipActivity. On each change it shows the clear
 * icon and reformats spacing through PhoneInputUtil. A trimmed length of 13 may enable the code
 * buttons and hide the keyboard, and any other length disables them.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.view.View;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

import app.ui.dialog.PhoneInputUtil;

class PhoneTextWatcher extends SimpleTextWatcher {

    final ApplyMbershipActivity activity;

    PhoneTextWatcher(ApplyMbershipActivity applyMbershipActivity) {
        activity = applyMbershipActivity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // The clear icon is shown on every change, including when the text becomes empty.
        activity.clearPhoneIcon.setVisibility(View.VISIBLE);
        // The text is read before formatPhoneSpacing runs, so the length test uses the text as it
        // stood before this call's reformatting.
        String phoneString = activity.phoneEdit.getText().toString().trim();
        PhoneInputUtil.formatPhoneSpacing(s, start, before, count,
                activity.phoneEdit);
        if (phoneString.length() == 13) {
            // When validatePhoneInput returns true the method returns at once, leaving the buttons
            // and keyboard untouched.
            if (PhoneInputUtil.validatePhoneInput(activity, activity.phoneEdit)) {
                return;
            }

            // The buttons are only enabled and restyled when countdown equals 60; any other value
            // leaves them as they are.
            if (activity.countdown == 60) {
                activity.voiceCodeButton.setClickable(true);
                activity.verifyCodeButton.setClickable(true);
                activity.voiceCodeButton.setTextColor(activity.getResources()
                        .getColor(R.color.fire_cash_bind_blue));
                activity.verifyCodeButton.setBackgroundDrawable(activity
                        .getResources().getDrawable(
                                R.drawable.click_load_data_bg_color));
                activity.verifyCodeButton.setTextColor(activity.getResources()
                        .getColor(R.color.click_load_data_font_color));
            }
            // The keyboard is hidden whenever the length is 13 and validation did not return,
            // whatever the countdown.
            activity.hideSoftInput();
        } else {
            // Any length other than 13, such as 12 while deleting, disables the verification
            // buttons.
            activity.disableVerifyButtons();
        }
    }
}
