/*
 * Reply handler for sending a barrage message. Success is posted to the main handler as a
 * SendBarrageSuccessRunnable, which checks the error code; onError only shows the message as a
 * toast.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

	class SendBarrageRequestCallback extends HttpCallback {
		final SendBarrageActivity activity;

		SendBarrageRequestCallback(SendBarrageActivity activity, Context context, LoadingHelper helper) {
			super(context, helper);
			this.activity = activity;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			GameApplication.getMainHandler().post(new SendBarrageSuccessRunnable(this, response));
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			activity.showToastAsync(errorMessage);
		}
	}
