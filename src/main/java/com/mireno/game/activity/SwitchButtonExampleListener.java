/*
 * Switch listener for the switch button example screen. onSwitchChanged has an empty body, so a
 * toggle triggers no action here.
 */
package com.mireno.game.activity;

import com.mireno.game.views.customview.CustomSwitchButton;

class SwitchButtonExampleListener implements CustomSwitchButton.SwitchListener {

	final SwitchButtonExampleActivity activity;

	SwitchButtonExampleListener(SwitchButtonExampleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSwitchChanged(CustomSwitchButton toggleButton,
			boolean isChecked) {
	}
}
