/*
 * Opens the details screen for a tapped store and stores the tapped list position in the
 * fragment's currentIndex, which GameCityDataUpdater later uses to scroll back to that row.
 */
package com.mireno.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.ui.dialog.AppUtil;

import com.mireno.game.games.activity.BusinessDetailsPageActivity;
import com.mireno.game.games.http.GameCityBean;

/**
 * 游戏城市列表项点击监听
 *
 */
class GameCityItemClickListener implements AdapterView.OnItemClickListener {

	private final GameCityFragment fragment;

	GameCityItemClickListener(GameCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Two rows come before the stores, so positions 2 through gameList.size() + 1 map to
		// stores. For example, position 2 is gameList index 0, and taps on positions 0 and 1 are
		// ignored.
		if (position >= 2 && position <= fragment.gameList.size() + 1) {

			GameCityBean cityBean = (GameCityBean) fragment.gameList
					.get(position -2);
			Intent intent = new Intent(AppUtil.getAppContext(),
					BusinessDetailsPageActivity.class);

			Bundle bundle = new Bundle();
			bundle.putSerializable("GameCityBean", cityBean);
			intent.putExtras(bundle);
			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			AppUtil.getAppContext().startActivity(intent);
			fragment.currentIndex = position;
		}
	}
}
