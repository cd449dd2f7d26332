/*
 * Click handler that retries loading messages: the footer switches to its loading state, then page
 * one is reloaded when pageNumber is 1, and otherwise the next page is fetched.
 */
package com.mireno.game.my.activity;

import android.view.View;

import loadmore.LoadMoreView;

/**
 * @ClassName: MyMessageTabClickListener
 * @Description: 点击刷新我的消息列表
 */
class MyMessageTabClickListener implements View.OnClickListener {
	
	final MyMessageActivity activity;
	
	MyMessageTabClickListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		if (activity.pageNumber == 1) {
			activity.loadFirstPage();
		} else {
			activity.loadNextPage();
		}
	}

}
