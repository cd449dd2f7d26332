package com.mireno.game.fragment;

import android.content.Context;

import app.model4.ItemListHolder;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * New gifts for the user: one gift shows the big gift dialog, more show the coupon dialog.
 */
class HomeDataListener extends HttpCallback {

	final HomeFragment fragment;

	HomeDataListener(HomeFragment fragment, Context context, LoadingHelper loadingHelper) {
		super(context, loadingHelper);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		ItemListHolder result = (ItemListHolder) response;
		// Null or empty items show nothing.
		if (result.getItems() == null || result.getItems().size() == 0) {
			return;
		}
		if (result.getCount() == 1) {
			fragment.showBigGiftDialog(result.getItems(), result.getCount());
		} else {
			fragment.showCouponDialog(result.getItems(), result.getCount());
		}
	}

	@Override
	public void onError(int errorCode, String errorMsg) {
		fragment.showToastAsync(errorMsg);
	}
}
