/*
 * Forwards pull-to-refresh to requestFirstPage, which does nothing while an earlier first-page
 * request is still pending.
 */
package com.mireno.game.my.fragment;

import com.mireno.game.views.RefreshListView;

class PutCoinRefreshListener implements RefreshListView.OnRefreshListener
{
	final PutCoinFragment fragment;

	PutCoinRefreshListener(PutCoinFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		fragment.requestFirstPage();
	}
}
