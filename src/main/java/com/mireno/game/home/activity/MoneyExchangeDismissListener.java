/*
 * Click listener that closes the money exchange dialog it was built with and does nothing else on
 * click.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

	class MoneyExchangeDismissListener implements View.OnClickListener {
		final MoneyExchangeMachineActivity activity;
		final Dialog dialog;

		MoneyExchangeDismissListener(MoneyExchangeMachineActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
