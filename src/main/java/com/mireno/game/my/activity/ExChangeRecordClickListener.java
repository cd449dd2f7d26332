/*
 * Click handler that retries loading exchange records: the footer switches to its loading state,
 * then page one is reloaded when pageNumber is 1, and otherwise the next page is fetched.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

/**
 * @ClassName: ExChangeRecordClickListener
 * @Description: 点击刷新兑换记录列表
 */
class ExChangeRecordClickListener implements View.OnClickListener {

	final ExChangeRecordActivity activity;

	ExChangeRecordClickListener(ExChangeRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if (activity.pageNumber == 1) {
			activity.loadRecords();
		} else {
			activity.loadNextPage();
		}
	}
}
