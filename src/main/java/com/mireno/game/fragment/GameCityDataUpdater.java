/*
 * Applies a first-page store response to the fragment on the main thread. It replaces gameList,
 * records totalCount for later paging, installs a new list adapter, decides canLoadMore and
 * scrolls back to the position the item click listener saved in currentIndex. A zero total or
 * error code 3 shows state 0, and a non-empty store list shows state 1.
 */
package com.mireno.game.fragment;

import android.graphics.Color;
import android.os.Build;

import app.model3.CityListData;
import com.mireno.game.R;

class GameCityDataUpdater implements Runnable {
	private final GameCityDataCallback callback;
	private final CityListData result;

	GameCityDataUpdater(GameCityDataCallback callback, CityListData result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public void run() {
		//更新数据到UI
		callback.fragment.gameList.clear();
		// The more updater compares the total item count with pageSize * pageNumber.
		callback.fragment.totalCount = result.getTotalCount();
		// The clear above runs before this addAll, so a reload replaces the rows rather than
		// appending to them.
		callback.fragment.gameList.addAll(result.getStores());
		// When the total is nonzero, the code is not 3 and no stores arrived, neither branch runs
		// and the listView keeps its previous adapter.
		if (result.getTotalCount() == 0 || result.getErrorCode() == 3) {

			callback.fragment.showState(0);
			callback.fragment.listAdapter = callback.fragment.new GameCityListAdapter(callback.fragment.gameList,
					callback.fragment.listView);
			callback.fragment.listView.setAdapter(callback.fragment.listAdapter);

		} else if (null != result.getStores() && result.getStores().size() != 0) {

			callback.fragment.showState(1);
			callback.fragment.listAdapter = callback.fragment.new GameCityListAdapter(callback.fragment.gameList,
					callback.fragment.listView);

			callback.fragment.listView.setAdapter(callback.fragment.listAdapter);
			// canLoadMore is true only when the total exceeds one page. For example, 25 stores with
			// pageSize 20 gives true.
			if (result.getTotalCount() > callback.fragment.pageSize) {
				callback.fragment.canLoadMore = true;
			} else {
				callback.fragment.listAdapter.setLoadMoreEnabled(true);
				callback.fragment.canLoadMore = false;
			}

			callback.fragment.nearbyView = callback.fragment.listAdapter.createNearbyView();
			callback.fragment.nearbyView.getLeftText().setTextColor(Color.WHITE);
			callback.fragment.nearbyView.getRightText().setTextColor(Color.WHITE);
			// currentIndex counts the two rows before the stores, so the last store sits at
			// gameList.size() + 1. Any larger value is stale and is reset to 0.
			if (callback.fragment.currentIndex > callback.fragment.gameList.size() + 1) {
				callback.fragment.currentIndex = 0;
			}

			// The title tip appears only when a store row was opened earlier, meaning currentIndex
			// is above 1.
			String tips = callback.fragment.currentIndex>1 ? callback.fragment.getResources()
					.getString(R.string.game_nomal_game_city_tip):"";
			callback.fragment.actionBar.setActionBarTitle(tips);
			// Example: currentIndex 5 selects adapter row 4. On Lollipop and later that row is
			// placed 50 pixels below the top.
			if (callback.fragment.currentIndex >= 1
					&& callback.fragment.currentIndex <= callback.fragment.gameList.size() + 1) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					callback.fragment.listView.setSelectionFromTop(callback.fragment.currentIndex - 1,
							50);
				} else {
					callback.fragment.listView.setSelection(callback.fragment.currentIndex - 1);
				}
			}
		}
	}
}
