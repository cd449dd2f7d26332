/*
 * Does the same as the close listener: it dismisses permissionDialog first, then finishes
 * SharePrizeActivity.
 */
package com.mireno.game.my.activity;

import android.view.View;

class SharePrizeDismissClickListener implements View.OnClickListener {

	final SharePrizeActivity activity;

	SharePrizeDismissClickListener(SharePrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.permissionDialog.dismiss();
		this.activity.finish();
	}

}
