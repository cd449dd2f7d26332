/*
 * Callback for the SMS code request on the bind-mobile screen. onSuccess defers to
 * BindMobileSmsRunnable on the main handler so the result is handled there, and onError toasts the
 * message.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

	class BindMobileSmsCallback extends HttpCallback {
		final BindMobileActivity activity;

		BindMobileSmsCallback(BindMobileActivity activity, Context context, LoadingHelper loadingHelper) {
			super(context, loadingHelper);
			this.activity = activity;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			GameApplication.getMainHandler().post(new BindMobileSmsRunnable(this, response));
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			// Error 500 also ends the countdown before the toast, as in the other code callback.
			if (errorCode == 500) {
				this.activity.onCountdownFinished();
			}
			activity.showToastAsync(errorMessage);
		}
	}
