/*
 * Receives the home page gift items and posts a HomeBannerUpdater with them to the main handler;
 * on failure it only shows the error message.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model4.ItemListHolder;
import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 首页礼物列表，后台回调
 *
 */
class HomeBannerCallback extends HttpCallback {

	final HomePageFragment fragment;

	HomeBannerCallback(HomePageFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// Requires an ItemListHolder response; any other type throws ClassCastException.
		deliverResult((ItemListHolder) result);
	}

	public void deliverResult(final ItemListHolder result) {
		GameApplication.getMainHandler().post(
				new HomeBannerUpdater(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		fragment.showToastAsync(errorMsg);
	}
}
