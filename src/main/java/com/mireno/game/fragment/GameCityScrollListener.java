/*
 * Fades the game-city action bar in as the list scrolls and switches banner auto-play for
 * logged-in users. The first visible row picks the case: row 0 gives a transparent bar with no
 * title, row 1 makes alpha follow how far that row has left the top, and any later row gives an
 * opaque bar with the city title and auto-play stopped.
 */
package com.mireno.game.fragment;

import android.view.View;
import android.widget.AbsListView;

import com.mireno.game.R;

import app.login.LoginUtils;

class GameCityScrollListener implements AbsListView.OnScrollListener {

	final GameCityFragment fragment;

	GameCityScrollListener(GameCityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		//不处理
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 1) {
			View child = fragment.listView.getChildAt(0);
			if (child != null) {
				// -getTop() is how many pixels of row 1 sit above the list's top edge; e.g. height
				// 400 and top -100 give distance 100, alpha 0.25 and a bar alpha of 63.
				int distanceForScroll = -child.getTop();
				// bannerRowHeight keeps the last measured height of the top row.
				fragment.bannerRowHeight = child.getHeight();
				if (distanceForScroll <= fragment.bannerRowHeight && distanceForScroll >= 0) {
					float alpha = (float) distanceForScroll / fragment.bannerRowHeight;
					fragment.actionBar.setActionBarAlpha(((int) (alpha * 255)));
					fragment.actionBar.invalidate();
					if (LoginUtils.isLoggedIn()) {
						if (fragment.autoScroll) {
							fragment.bannerPager.startAutoPlay();
						} else {
							fragment.bannerPager.stopAutoPlay();
						}
					}
				}
			}
		} else if (firstVisibleItem > 1) {
			fragment.actionBar.setActionBarAlpha(255); //随着滚动 逐渐显示actionbar
			fragment.actionBar.setActionBarTitle(fragment.getResources().getString(R.string.game_nomal_game_city_tip));
			if (LoginUtils.isLoggedIn()) {
				fragment.bannerPager.stopAutoPlay();
			}
		} else {
			fragment.actionBar.setActionBarAlpha(0); //随着滚动 逐渐隐藏actionbar
			fragment.actionBar.setActionBarTitle("");
			if (LoginUtils.isLoggedIn()) {
				if (fragment.autoScroll) {
					fragment.bannerPager.startAutoPlay();
				} else {
					fragment.bannerPager.stopAutoPlay();
				}
			}
		}
	}

}
