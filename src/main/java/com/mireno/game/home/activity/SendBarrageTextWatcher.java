/*
 * Keeps the barrage send controls in step with the input: it shows how many of 20 characters are
 * left and makes the send button clickable and highlighted only when trimmed text exists.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

	class SendBarrageTextWatcher extends SimpleTextWatcher {
		final SendBarrageActivity activity;

		SendBarrageTextWatcher(SendBarrageActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);
			String barrageText = "" + activity.barrageInput.getText().toString().trim();
			int remaining = 0;
			// Lengths above 20 leave remaining at 0; for example, 5 characters give 15 and 25 give
			// 0.
			if ((barrageText.length() >= 0) && (barrageText.length() <= 20)) {
				remaining = 20 - barrageText.length();
			}
			activity.updateCount(remaining);
			activity.sendLayout.setClickable(barrageText.length() > 0);
			activity.sendLayout.setBackgroundDrawable(activity.getResources().getDrawable(barrageText.length() > 0 ? R.drawable.btn_pressed_style : R.drawable.push_icon_border_nomal));
		}
	}
