/*
 * Saves the switch position under the "VOICE_SWITCH" preference on every change. ValueHolder(32)
 * is posted on MessageBus only when the switch is turned on, so turning it off stores false and
 * posts nothing.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.customview.CustomSwitchButton;
import com.cyneno.common.AppPreferences;
import eventbus.MessageBus;
import eventbus.ValueHolder;

class VoiceSwitchListener implements CustomSwitchButton.SwitchListener {
	final SetVoiceActivity activity;

	VoiceSwitchListener(SetVoiceActivity setVoiceActivity) {
		this.activity = setVoiceActivity;
	}

	@Override
	public void onSwitchChanged(CustomSwitchButton switchButton, boolean isSwitched) {
		AppPreferences.putBoolean("VOICE_SWITCH", isSwitched);
		if (isSwitched) {
			MessageBus.getInstance().post(new ValueHolder(32));
		}
	}
}
