/*
 * Applies a banner response on the main thread. With error code 0 it stores the banners in the
 * fragment's bannerList, which GameCityBannerClickListener also reads, and picks the header. No
 * banners shows the nearby layout and stops the pager, one banner shows the pager without auto
 * play, and two or more turn on auto scroll. Other codes leave the banners and layouts unchanged.
 */
package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import app.model3.BannerListData;

class GameCityListUpdater implements Runnable {

	private final GameCityListCallback callback;
	private final BannerListData result;

	GameCityListUpdater(GameCityListCallback callback, BannerListData result) {
		this.callback = callback;
		this.result = result;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void run() {

		if (result.getErrorCode() == 0) {
			callback.fragment.bannerList = result.getBanners();
			if (null == callback.fragment.bannerList || callback.fragment.bannerList.size() == 0) {

				callback.fragment.autoScroll = false;
				callback.fragment.bannerPager.stopAutoPlay();
				callback.fragment.bannerPager.setIsTouchUpMove(false);

				callback.fragment.nearbyLayout.setVisibility(View.VISIBLE);
				callback.fragment.viewPagerLayout.setVisibility(View.GONE);
			} else {

				callback.fragment.nearbyLayout.setVisibility(View.GONE);
				callback.fragment.viewPagerLayout.setVisibility(View.VISIBLE);
				callback.fragment.autoScroll = true;
				if (callback.fragment.bannerList.size() <= 1) {

					callback.fragment.autoScroll = false;
					callback.fragment.bannerPager.stopAutoPlay();
					callback.fragment.bannerPager.setIsTouchUpMove(false);
				}

				GameCityFragment.SlideShowAdapter slideAdapter = callback.fragment.new SlideShowAdapter();
				// A new SlideShowAdapter is installed on each successful response, so the pager
				// reflects the new list.
				callback.fragment.bannerPager.setAdapter(slideAdapter);
			}
		}
		// This is set for every response, whatever its code, so the fragment can tell the request
		// has finished.
		callback.fragment.bannerRequestDone = true;
	}
}
