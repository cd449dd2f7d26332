/*
 * On click, sets the footer to STATE_LOADING. It then reloads the current tab from its first page
 * when that tab's counter is 1; otherwise it repeats that tab's load-more call and leaves the
 * counter unchanged.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

class ShareRecordTabClickListener implements View.OnClickListener {
	final MyShareRecordActivity activity;

	ShareRecordTabClickListener(MyShareRecordActivity myShareRecordActivity) {
		this.activity = myShareRecordActivity;
	}

	@Override
	public void onClick(View v) {
		activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if (activity.isPeopleTab) {
			if (activity.pageNumber == 1) {
				activity.loadPeopleFirstPage();
			}else {
				activity.loadPeopleMore();
			}
		}else {
			if (activity.boundsPageNumber == 1) {
				activity.loadBoundsFirstPage();
			}else {
				activity.loadBoundsMore();
			}
		}
	}
}
