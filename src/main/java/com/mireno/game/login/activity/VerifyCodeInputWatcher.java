/*
 * Watches the phone field on the verification code login screen. It shows the delete icon and
 * reformats spacing. For a 13-character entry for which validatePhoneInput returns false, it
 * enables the code buttons when countdown is 60 and refreshes the login button. Any other length
 * disables the code buttons.
 */
package com.mireno.game.login.activity;

import android.view.View;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

import app.ui.dialog.PhoneInputUtil;

class VerifyCodeInputWatcher extends SimpleTextWatcher {
	final VerifyCodeLoginActivity activity;

	VerifyCodeInputWatcher(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		// The delete icon shows after every change.
		this.activity.deleteIcon.setVisibility(View.VISIBLE);

		// The text is read before formatPhoneSpacing runs, so the length test sees the field as it
		// was before this call reformats it.
		String phoneNumber = this.activity.phoneEdit.getText().toString().trim();

		PhoneInputUtil.formatPhoneSpacing(s, start, before, count, this.activity.phoneEdit);

		if (phoneNumber.length() == 13) {
			// Only a false return from validatePhoneInput leads on to the button updates; a true
			// return changes nothing.
			if (!PhoneInputUtil.validatePhoneInput(this.activity, this.activity.phoneEdit)) {

				// The code buttons are re-enabled only when countdown equals 60; at any other
				// value they keep the state the countdown left.
				if (this.activity.countdown == 60) {
					this.activity.voiceButton.setClickable(true);
					this.activity.verifyCodeButton.setClickable(true);

					this.activity.voiceButton.setTextColor(this.activity.getResources().getColor(R.color.fire_cash_bind_blue));
					this.activity.verifyCodeButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.click_load_data_bg_color));

					this.activity.verifyCodeButton.setTextColor(this.activity.getResources().getColor(R.color.click_load_data_font_color));
				}

				this.activity.updateLoginButtonState();
			}
		} else {
			// Every length other than 13, an empty field included, disables both code buttons.
			this.activity.disableCodeButtons();
		}
	}
}
