/*
 * Confirm button for a shake machine dialog: it dials the phone through PhoneCallUtil from the
 * activity, then dismisses the dialog.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.PhoneCallUtil;

	class ShakeMachineConfirmListener implements View.OnClickListener {
		final ShakeMachineActivity activity;
		final Dialog dialog;

		ShakeMachineConfirmListener(ShakeMachineActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			PhoneCallUtil.dialPhone(activity);
			dialog.dismiss();
		}
	}
