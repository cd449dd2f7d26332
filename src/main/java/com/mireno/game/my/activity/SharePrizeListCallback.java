/*
 * Handles the first-page reply for SharePrizeActivity's list. Success casts the reply to
 * CountListHolder and posts a SharePrizeListTask to the main handler. Errors are handled directly,
 * with code 500 treated apart from all other codes.
 */
package com.mireno.game.my.activity;

import android.content.Context;
import android.os.Build;

import app.model4.CountListHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class SharePrizeListCallback extends HttpCallback {

	final SharePrizeActivity activity;

	SharePrizeListCallback(SharePrizeActivity activity, Context ctx, LoadingHelper helper) {
		super(ctx, helper);
		this.activity = activity;
	}

	@Override
	public void onSuccess(BaseResponse response) {
		postResult((CountListHolder) response);
	}

	public void postResult(CountListHolder response) {
		GameApplication.getMainHandler().post(new SharePrizeListTask(this, response));
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		// On API 23 and above, code 500 only leads to the permission dialog, and only when
		// checkLocationPermissions returns true. Otherwise the error state is shown.
		if (errorCode == 500) {
			if (Build.VERSION.SDK_INT >= 23) {
				boolean isOpen = this.activity.checkLocationPermissions();
				if (isOpen) {
					this.activity.showPermissionDialog();
					return;
				}
			}
			// This line is reached on API levels below 23 and when the permission check fails. On
			// this path there is no toast and no setupFooter call, unlike the branch below.
			this.activity.showState(2);
		} else {
			this.activity.showToastAsync(errorMessage);
			this.activity.showState(2);
			this.activity.setupFooter();
		}
	}

}
