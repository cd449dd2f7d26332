/*
 * On click, sets the footer to STATE_LOADING and then reloads from the start when pageNumber is 1.
 * Otherwise it calls loadMoreRecords again and leaves pageNumber unchanged.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

class RechargeRecordTabClickListener implements View.OnClickListener {
	final RechargeRecordActivity activity;

	RechargeRecordTabClickListener(RechargeRecordActivity rechargeRecordActivity) {
		this.activity = rechargeRecordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if (activity.pageNumber == 1) {
			activity.requestRecords();
		}else {
			activity.loadMoreRecords();
		}
	}
}
