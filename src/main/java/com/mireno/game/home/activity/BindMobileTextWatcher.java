/*
 * Watches the phone number field: it shows the delete icon, applies spacing to the digits, and
 * enables or disables the code buttons depending on the length and validation of the number.
 */
package com.mireno.game.home.activity;

import android.view.View;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;
import app.ui.dialog.PhoneInputUtil;

	class BindMobileTextWatcher extends SimpleTextWatcher {
		final BindMobileActivity activity;

		BindMobileTextWatcher(BindMobileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);
			activity.deleteIcon.setVisibility(View.VISIBLE);
			// The text is read before formatPhoneSpacing runs, so the length check uses the value
			// as it stood when this change arrived.
			String inputString = activity.phoneInput.getText().toString().trim();
			PhoneInputUtil.formatPhoneSpacing(s, start, before, count, activity.phoneInput);
			// Only a trimmed length of exactly 13 goes on to validation; any other length disables
			// both code buttons.
			if (inputString.length() == 13) {
				// The enabling branch runs when validatePhoneInput returns false.
				if (!PhoneInputUtil.validatePhoneInput(activity, activity.phoneInput)) {
					// The buttons are restyled only when countdownSeconds is 60. At any other
					// value they are left as they are, while the login button state is still
					// updated.
					if (activity.countdownSeconds == 60) {
						activity.sendVoiceButton.setClickable(true);
						activity.verifyCodeButton.setClickable(true);
						activity.sendVoiceButton.setTextColor(activity.getResources().getColor(R.color.fire_cash_bind_blue));
						activity.verifyCodeButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.click_load_data_bg_color));
						activity.verifyCodeButton.setTextColor(activity.getResources().getColor(R.color.click_load_data_font_color));
					}
					activity.updateLoginButtonState();
				}
			} else {
				activity.disableVerifyButtons();
			}
		}
	}
