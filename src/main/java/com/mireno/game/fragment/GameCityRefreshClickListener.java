/*
 * Retries a load after the refresh control is tapped. The nearby view first shows its loading
 * state, then the request is repeated for the page the fragment is on.
 */
package com.mireno.game.fragment;

import android.view.View;

import loadmore.LoadMoreView;

class GameCityRefreshClickListener implements View.OnClickListener {

	private final GameCityFragment fragment;

	GameCityRefreshClickListener(GameCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.nearbyView.showState(LoadMoreView.STATE_LOADING, 0);
		//重新加载数据
		if (fragment.pageNumber == 1) {
			fragment.loadFirstPage();
		} else {
			fragment.loadNextPage();
		}
	}
}
