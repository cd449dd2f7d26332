package com.mireno.game.my.activity;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

/**
 * @ClassName: MyMessageScrollListener
 * @Description: 滚动到底部时加载下一页我的消息
 */
class MyMessageScrollListener extends AbsScrollListener{
	
	final MyMessageActivity activity;
	
	MyMessageScrollListener(MyMessageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// This runs when scrolling comes to rest while the last item is visible. pageNumber is
		// incremented before loading; otherwise the footer shows state 3.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == (activity.listView.getCount() - 1)) {
			if (activity.hasMore) {
				activity.pageNumber++;
				activity.loadNextPage();
				
			} else {
				activity.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
		
	}

}
