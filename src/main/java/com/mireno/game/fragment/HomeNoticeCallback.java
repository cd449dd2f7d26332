/*
 * After a successful home page request it posts a HomeNoticeUpdater, so the coupons are refreshed
 * on the main thread. The response content is ignored, and failure only shows the error message.
 */
package com.mireno.game.fragment;

import android.content.Context;

import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 首页请求后台回调，成功后刷新礼券
 *
 */
class HomeNoticeCallback extends HttpCallback {

	final HomePageFragment fragment;

	HomeNoticeCallback(HomePageFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse result) {
		GameApplication.getMainHandler().post(
				new HomeNoticeUpdater(this));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		fragment.showToastAsync(errorMsg);
	}
}
