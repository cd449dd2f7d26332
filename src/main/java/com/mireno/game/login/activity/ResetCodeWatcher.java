/*
 * Calls updateLoginButtonState after each code edit on the reset screen.
 */
package com.mireno.game.login.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class ResetCodeWatcher extends SimpleTextWatcher {
	final ResetPasswordActivity activity;

	ResetCodeWatcher(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// The super call is skipped here; only the button state is refreshed.
		this.activity.updateLoginButtonState();
	}
}
