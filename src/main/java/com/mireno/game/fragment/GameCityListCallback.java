/*
 * Receives the banner list for the game city screen. Success posts a GameCityListUpdater to the
 * main handler, while failure only marks the banner request as finished.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model3.BannerListData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 游戏城市后台返回数据，更新到Handler操作
 *
 */
class GameCityListCallback extends HttpCallback {

	final GameCityFragment fragment;

	GameCityListCallback(GameCityFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// Requires a BannerListData response; any other type throws ClassCastException.
		deliverResult((BannerListData) result);
	}

	public void deliverResult(final BannerListData result) {
		GameApplication.getMainHandler().post(
				new GameCityListUpdater(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// An error still sets bannerRequestDone, just as the updater does whatever the result code is.
		fragment.bannerRequestDone = true;
	}
}
