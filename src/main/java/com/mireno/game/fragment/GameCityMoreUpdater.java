package com.mireno.game.fragment;

import java.util.List;

import app.model3.CityListData;
import com.mireno.game.games.http.GameCityBean;

/**
 * Appends one more page of stores. Runs on the main thread.
 */
class GameCityMoreUpdater implements Runnable {

	private final GameCityMoreCallback callback;
	private final CityListData result;

	GameCityMoreUpdater(GameCityMoreCallback callback, CityListData result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		//更新数据到UI

		if (result.getStores() == null || result.getStores().size() == 0) {
		} else {
			List<GameCityBean> datalist = result
					.getStores();
			// Only a full page allows another load. For example, totalCount 45, pageSize 20 and
			// pageNumber 3 give 45 <= 60, so canLoadMore becomes false.
			callback.fragment.canLoadMore = datalist.size() == callback.fragment.pageSize;
			if (callback.fragment.totalCount <= callback.fragment.pageSize
					* callback.fragment.pageNumber) {
				callback.fragment.canLoadMore = false;
			}
			// A null or empty page never reaches this point, so canLoadMore keeps its old value
			// then.
			if (datalist.size() != 0) {
				callback.fragment.gameList.addAll(datalist);
				callback.fragment.listAdapter.notifyDataSetChanged();
			}
		}
	}
}
