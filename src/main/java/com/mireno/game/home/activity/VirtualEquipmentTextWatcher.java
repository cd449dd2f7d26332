/*
 * Gates the buy-coin button on the coin amount typed. A leading zero or empty input disables it
 * with the plain border, and any other text enables it with the pressed style.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.mireno.game.views.edittext.SimpleTextWatcher;

	class VirtualEquipmentTextWatcher extends SimpleTextWatcher {
		final VirtualEquipmentActivity activity;

		VirtualEquipmentTextWatcher(VirtualEquipmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);
			String coinsText = "" + activity.coinsInput.getText().toString().trim();
			if ((coinsText.indexOf('0') == 0) || (coinsText.length() <= 0)) {
				activity.buyCoinLayout.setClickable(false);
				// A leading zero clears the field, which fires this watcher again with empty text;
				// for example, typing 0 first empties the input.
				if (coinsText.indexOf('0') == 0) {
					activity.coinsInput.setText("");
				}
				activity.buyCoinLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.push_icon_border_nomal));
			} else {
				activity.buyCoinLayout.setClickable(true);
				activity.buyCoinLayout.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_pressed_style));
			}
		}
	}
