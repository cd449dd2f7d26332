/*
 * Click listener that only dismisses the shake machine dialog it was given.
 */
package com.mireno.game.home.activity;

import android.app.Dialog;
import android.view.View;

	class ShakeMachineDismissListener implements View.OnClickListener {
		final ShakeMachineActivity activity;
		final Dialog dialog;

		ShakeMachineDismissListener(ShakeMachineActivity activity, Dialog dialog) {
			this.activity = activity;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	}
