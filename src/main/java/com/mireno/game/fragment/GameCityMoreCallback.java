/*
 * Receives a further page of stores and posts a GameCityMoreUpdater to the main handler on
 * success. On failure it shows the message and resets the nearby view.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model3.CityListData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 游戏城市更多数据，后台回调
 *
 */
class GameCityMoreCallback extends HttpCallback {

	final GameCityFragment fragment;

	GameCityMoreCallback(GameCityFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// Requires a CityListData response; any other type throws ClassCastException.
		deliverResult((CityListData) result);
	}

	public void deliverResult(final CityListData result) {
		GameApplication.getMainHandler().post(
				new GameCityMoreUpdater(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		// Unlike the success path, these calls run directly in onError rather than through the
		// main handler.
		fragment.showToastAsync(errorMsg);
		fragment.setupNearbyView();
	}
}
