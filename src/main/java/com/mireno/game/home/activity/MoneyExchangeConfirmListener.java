/*
 * Confirm button of a money exchange machine dialog: it starts a phone dial through PhoneCallUtil
 * for the activity and then dismisses the dialog it was created with.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

import app.ui.dialog.PhoneCallUtil;

	class MoneyExchangeConfirmListener implements View.OnClickListener {
		final MoneyExchangeMachineActivity activity;
		final Dialog dialog;

		MoneyExchangeConfirmListener(MoneyExchangeMachineActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			PhoneCallUtil.dialPhone(activity);
			dialog.dismiss();
		}
	}
