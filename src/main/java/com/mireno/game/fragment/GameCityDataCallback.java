/*
 * Receives the first page of store data from an HTTP request and hands it to the main handler.
 * Success posts a GameCityDataUpdater with the cast CityListData, and failure posts a
 * GameCityErrorUpdater with the code and message, so every change to the fragment runs when the
 * main handler runs it.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model3.CityListData;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 游戏城市数据，更新到Handler操作
 *
 */
class GameCityDataCallback extends HttpCallback {

	final GameCityFragment fragment;

	GameCityDataCallback(GameCityFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// The cast requires a CityListData response; any other type throws ClassCastException
		// here.
		deliverResult((CityListData) result);
	}

	public void deliverResult(final CityListData result) {
		GameApplication.getMainHandler().post(
				new GameCityDataUpdater(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		GameApplication.getMainHandler().post(
				new GameCityErrorUpdater(this, errorCode, errorMsg));
	}
}
