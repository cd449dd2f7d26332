/*
 * Handles the server reply to a verification-code request on the bind-mobile screen. Success is
 * handed to the main handler as a SendCodeRunnable, and errors show their message as a toast.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

	class BindMobileCodeCallback extends HttpCallback {
		final BindMobileActivity activity;

		BindMobileCodeCallback(BindMobileActivity activity, Context context, LoadingHelper helper) {
			super(context, helper);
			this.activity = activity;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			GameApplication.getMainHandler().post(new SendCodeRunnable(this, response));
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			// Error code 500 also calls onCountdownFinished before the toast is shown.
			if (errorCode == 500) {
				activity.onCountdownFinished();
			}
			activity.showToastAsync(errorMessage);
		}
	}
