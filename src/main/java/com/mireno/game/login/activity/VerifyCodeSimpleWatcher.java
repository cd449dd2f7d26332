/*
 * Calls updateLoginButtonState after each code edit on the verification code login screen.
 */
package com.mireno.game.login.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class VerifyCodeSimpleWatcher extends SimpleTextWatcher {

	final VerifyCodeLoginActivity activity;

	VerifyCodeSimpleWatcher(VerifyCodeLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// No super call; only the button state is refreshed.
		this.activity.updateLoginButtonState();
	}
}
