/*
 * Dialog button for the boot prompt. It stores GameBootPromptTip as true, so
 * ShakeMachinePayClickListener submits directly next time, then submits the order and closes the
 * dialog.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

import com.cyneno.common.AppPreferences;

	class ShakeMachinePayTipListener implements View.OnClickListener {
		final ShakeMachineActivity activity;
		final int payType;
		final Dialog dialog;

		ShakeMachinePayTipListener(ShakeMachineActivity activity, int payType, Dialog dialog) {
			this.activity = activity;
			this.payType = payType;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			AppPreferences.putBoolean("GameBootPromptTip", true);
			activity.submitOrder(payType);
			dialog.dismiss();
		}
	}
