/*
 * Calls updateLoginButtonState after each password edit on the reset screen.
 */
package com.mireno.game.login.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class ResetPasswordWatcher extends SimpleTextWatcher {
	final ResetPasswordActivity activity;

	ResetPasswordWatcher(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// No super call; only the button state is refreshed.
		this.activity.updateLoginButtonState();
	}
}
