package com.mireno.game.fragment;

import android.content.Context;

import http.HttpCallback;
import netmodel.BaseResponse;

/**
 * Answer to the page-position report; the page has already moved, so only errors are shown.
 */
class ScrollResponseListener extends HttpCallback {

	final HomeFragment fragment;

	ScrollResponseListener(HomeFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(BaseResponse response) {
	}
}
