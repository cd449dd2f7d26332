/*
 * Pull-to-refresh listener for the message list. Each refresh reloads from page one through the
 * activity's loadFirstPage.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.RefreshListView;

/**
 * @ClassName: MyMessageRefreshListener
 * @Description: 刷新我的消息列表回调
 */
class MyMessageRefreshListener implements RefreshListView.OnRefreshListener {
	
	final MyMessageActivity activity;
	
	MyMessageRefreshListener(MyMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.loadFirstPage();
	}

}
