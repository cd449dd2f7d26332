/*
 * Retries prize loading from the footer. It shows the loading state, then calls requestPrizes when
 * pageNumber is 1 and loadMorePrizes otherwise, without changing pageNumber.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

class SharePrizeSubmitClickListener implements View.OnClickListener {

	final SharePrizeActivity activity;

	SharePrizeSubmitClickListener(SharePrizeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if (this.activity.pageNumber == 1) {
			this.activity.requestPrizes();
		} else {
			this.activity.loadMorePrizes();
		}
	}

}
