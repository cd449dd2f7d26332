package com.mireno.game.my.fragment;

import android.widget.AbsListView;

import com.mireno.game.views.listener.AbsScrollListener;

import loadmore.LoadMoreView;

class ReturnTicketScrollListener extends AbsScrollListener
{
	final ReturnTicketFragment fragment;

	ReturnTicketScrollListener(ReturnTicketFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Acts only when scrolling comes to rest with the last row visible: it advances pageIndex
		// and then fetches, or it shows footer state 3 once hasMore is false.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == fragment.listView.getCount() - 1)
		{
			if (fragment.hasMore)
			{
				fragment.pageIndex++;
                fragment.requestNextPage();
			}
			else
			{
				fragment.footer.showState(Integer.valueOf(LoadMoreView.STATE_END), 0);
			}
		}
	}
}
