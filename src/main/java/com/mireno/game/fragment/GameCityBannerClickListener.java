/*
 * Opens the web page for a tapped banner slide. The pager position is reduced modulo the size of
 * the fragment's current banner list, so a pager that counts past the end still maps to a banner.
 * A banner whose URL is null or empty does nothing.
 */
package com.mireno.game.fragment;

import android.content.Intent;
import android.view.View;

import app.ui.dialog.AppUtil;
import app.ui.dialog.IntentExtrasHelper;

import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.games.http.bean.GameImageInfo;
import com.cyneno.common.StringUtil;

/**
 * 城市广告消息事件监听
 *
 */
class GameCityBannerClickListener implements View.OnClickListener {

	private final GameCityFragment.SlideShowAdapter adapter;
    private final int position;

	GameCityBannerClickListener(GameCityFragment.SlideShowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Example: position 7 with 3 banners picks index 7 % 3 = 1. The list is read when the
		// click happens, so it is whatever bannerList holds at that moment.
		GameImageInfo bannerInfo = adapter.fragment.bannerList.get(position % adapter.fragment.bannerList.size());
		if (!StringUtil.isEmptyOrNull(bannerInfo.getUrl())) {
			Intent intent = new Intent(AppUtil.getAppContext(), BasicNomalWebActivity.class);
			IntentExtrasHelper.putWebExtras(intent, bannerInfo.getTitle(), bannerInfo.getUrl());
			adapter.fragment.startActivity(intent);
		}
	}
}
