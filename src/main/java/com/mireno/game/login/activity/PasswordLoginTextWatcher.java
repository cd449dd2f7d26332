/*
 * Turns the phone login button on once the trimmed password has six or more characters and the
 * activity's isInputEmpty() is false, and turns it off below six.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

class PasswordLoginTextWatcher extends SimpleTextWatcher {

	final PasswordLoginActivity activity;

	PasswordLoginTextWatcher(PasswordLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		String password = "" + this.activity.passwordEdit.getText().toString().trim();
		// Example: "12345" (5 chars) greys the button and makes it unclickable; "123456" makes it
		// clickable when the other input is filled.
		if (password.length() >= 6) {
			// With six or more characters but empty input, neither branch runs and the button
			// keeps its previous state.
			if (!this.activity.isInputEmpty()) {
				this.activity.phoneLoginLayout.setClickable(true);
				this.activity.phoneLoginLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.btn_pressed_style));
			}

		} else {
			this.activity.phoneLoginLayout.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.push_icon_border_nomal));
			this.activity.phoneLoginLayout.setClickable(false);
		}
	}
}
