package com.mireno.game.fragment;

import com.mireno.game.views.RefreshListView;

class GameCityRefreshListener implements RefreshListView.OnRefreshListener {

	final GameCityFragment fragment;

	GameCityRefreshListener(GameCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts from the first page. Banners reload only while bannerRequestDone is set,
		// and it is cleared here.
		fragment.loadFirstPage();
		fragment.currentIndex = 0;
		if (fragment.bannerRequestDone) {
			fragment.bannerRequestDone = false;
			fragment.loadBanners();
		}
	}

}
