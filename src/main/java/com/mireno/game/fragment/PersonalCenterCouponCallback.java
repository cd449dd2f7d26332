/*
 * Receives a coupon status for the personal center and posts a HomeStatusRunnable, built from this
 * callback and the status, to the main handler. On failure it shows the error message. The
 * LoadingHelper goes to the HttpCallback constructor.
 */
package com.mireno.game.fragment;

import android.content.Context;

import app.model4.StatusHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * 获取礼券，后台回调
 *
 */
class PersonalCenterCouponCallback extends HttpCallback {

	final PersonalCenterFragment fragment;

	PersonalCenterCouponCallback(PersonalCenterFragment fragment, Context context, LoadingHelper loadingHelper) {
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
				new HomeStatusRunnable(this, result));
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		fragment.showToastAsync(errorMsg);
	}
}
