/*
 * Makes the set password button clickable once the trimmed password reaches six characters, and
 * greys it out below that.
 */
package com.mireno.game.login.activity;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

class SetPasswordTextWatcher extends SimpleTextWatcher {

	final SetPasswordActivity activity;

	SetPasswordTextWatcher(SetPasswordActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	super.onTextChanged(s, start, before, count);
    	String password = "" + activity.passwordEdit.getText().toString().trim();
		// Example: " abc12 " trims to five characters and stays disabled, while "abc123" enables.
		// Unlike PasswordLoginTextWatcher, no other field is checked.
		if (password.length() >= 6) {
			activity.setPasswordLayout.setClickable(true);
			activity.setPasswordLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_pressed_style));
		} else {
			activity.setPasswordLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.push_icon_border_nomal));
			activity.setPasswordLayout.setClickable(false);
		}
    }
}
