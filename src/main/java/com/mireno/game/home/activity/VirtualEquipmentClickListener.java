/*
 * Handles the confirm and cancel buttons of the virtual equipment dialog; confirm opens the meal
 * screen with argument 0 before dismissing.
 */
package com.mireno.game.home.activity;

import android.view.View;

import com.mireno.game.R;

	class VirtualEquipmentClickListener implements View.OnClickListener {
		final VirtualEquipmentActivity activity;

		VirtualEquipmentClickListener(VirtualEquipmentActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.cv_cancel:
					activity.dialog.dismiss();
					break;
				case R.id.cv_sure:
					activity.openMealActivity(0);
					activity.dialog.dismiss();
					break;
			}
			// The activity's dialog field is cleared after every click, including ids that match
			// neither case.
			activity.dialog = null;
		}
	}
