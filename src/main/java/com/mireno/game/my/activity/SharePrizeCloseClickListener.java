/*
 * Dismisses the activity's permission dialog and then finishes SharePrizeActivity, so the dialog
 * closes before its activity goes away.
 */
package com.mireno.game.my.activity;

import android.view.View;

class SharePrizeCloseClickListener implements View.OnClickListener {

	final SharePrizeActivity activity;

	SharePrizeCloseClickListener(SharePrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.permissionDialog.dismiss();
		this.activity.finish();
	}

}
