/*
 * Receives the reply to the bind-mobile request itself. Every successful reply, whatever its error
 * code, is posted to the main handler as a BindMobileSuccessRunnable, which decides the outcome;
 * failures reported through onError only toast their message.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

	class BindMobileRequestCallback extends HttpCallback {
		final BindMobileActivity activity;

		BindMobileRequestCallback(BindMobileActivity activity, Context context, LoadingHelper loadingHelper) {
			super(context, loadingHelper);
			this.activity = activity;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			GameApplication.getMainHandler().post(new BindMobileSuccessRunnable(this, response));
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			activity.showToastAsync(errorMessage);
		}
	}
