/*
 * Updates countText with how many of 60 characters remain in signatureEdit.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class SignatureTextWatcher extends SimpleTextWatcher {

	final SignatureActivity activity;

	SignatureTextWatcher(SignatureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		super.onTextChanged(s, start, before, count);
		String text = "";
		// The count uses the trimmed edit text rather than s. So 45 characters with surrounding
		// spaces give 15, and more than 60 characters show 0 instead of a negative count.
		text += this.activity.signatureEdit.getText().toString().trim();
		if (text.length() >= 0 && text.length() <= 60) {
			this.activity.countText.setText("" + (60 - text.length()));
		} else {
			this.activity.countText.setText("" + 0);
		}
	}

}
