/*
 * Handles the recharge order response for a shake machine payment. It keeps the pay type chosen by
 * the user, so that the main-thread runnable knows whether to call payAlipay or payWeChat.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import app.model4.RechargeHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

	class ShakeMachinePayCallback extends HttpCallback {
		final ShakeMachineActivity activity;
		final int payType;

		ShakeMachinePayCallback(ShakeMachineActivity activity, Context context, LoadingHelper helper, int payType) {
			super(context, helper);
			this.activity = activity;
			this.payType = payType;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			// The response is cast to RechargeHolder, so this callback must only serve a request
			// that returns that type.
			handlePayResponse((RechargeHolder) response);
		}

		public void handlePayResponse(RechargeHolder holder) {
			// A successful reply with a nonzero error code posts nothing, so no toast is shown and
			// hideLoading is not called from here.
			if (holder.getErrorCode() == 0) {
				GameApplication.getMainHandler().post(new ShakeMachinePayResultRunnable(this, holder));
			}
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			this.activity.lastSelectedNumber = 0;
			this.activity.showToastAsync(errorMessage);
			this.activity.dismissToast();
		}
	}
