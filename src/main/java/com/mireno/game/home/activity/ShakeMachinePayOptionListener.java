/*
 * Dialog button that submits the order with the pay type fixed at construction and then closes the
 * dialog; unlike the tip listener, it does not store the prompt preference.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

	class ShakeMachinePayOptionListener implements View.OnClickListener {
		final ShakeMachineActivity activity;
		final int payType;
		final Dialog dialog;

		ShakeMachinePayOptionListener(ShakeMachineActivity activity, int payType, Dialog dialog) {
			this.activity = activity;
			this.payType = payType;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			activity.submitOrder(payType);
			dialog.dismiss();
		}
	}
