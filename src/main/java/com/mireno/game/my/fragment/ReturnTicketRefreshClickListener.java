/*
 * Handles a tap on the footer's retry area, which bindFooter wires up. It shows the loading state
 * and repeats the request that failed.
 */
package com.mireno.game.my.fragment;

import android.view.View;

import loadmore.LoadMoreView;

class ReturnTicketRefreshClickListener implements View.OnClickListener
{
	final ReturnTicketFragment fragment;

	ReturnTicketRefreshClickListener(ReturnTicketFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v)
	{
		fragment.footer.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
		// A pageIndex of 1 means the first page failed. Otherwise it re-requests the page that
		// pageIndex already holds.
		if (fragment.pageIndex == 1)
		{
			fragment.requestFirstPage();
		}
		else
		{
			fragment.requestNextPage();
		}
	}
}
