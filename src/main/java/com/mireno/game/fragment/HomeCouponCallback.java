/*
 * Receives the coupon status for the home page and posts a HomeCouponUpdater to the main handler;
 * on failure it shows the error message. The LoadingHelper is passed on to the HttpCallback
 * constructor.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model4.StatusHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 首页礼券，后台回调，获取数据
 *
 */
class HomeCouponCallback extends HttpCallback {

	final HomePageFragment fragment;

	HomeCouponCallback(HomePageFragment fragment, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		// Requires a StatusHolder response; any other type throws ClassCastException.
		deliverResult((StatusHolder) result);
	}

	public void deliverResult(final StatusHolder result) {
		GameApplication.getMainHandler().post(
				new HomeCouponUpdater(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		fragment.showToastAsync(errorMsg);
	}
}
