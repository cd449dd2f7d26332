/*
 * Reply handler for a virtual equipment coin purchase; coins keeps the requested amount so the
 * success screen can show it. Success goes to the main handler as
 * VirtualEquipmentRechargeSuccessRunnable, while errors toast the message and set submitting to
 * true.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

	class VirtualEquipmentRechargeCallback extends HttpCallback {
		final VirtualEquipmentActivity activity;
		final int coins;

		VirtualEquipmentRechargeCallback(VirtualEquipmentActivity activity, Context context, LoadingHelper helper, int coins) {
			super(context, helper);
			this.activity = activity;
			this.coins = coins;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			GameApplication.getMainHandler().post(new VirtualEquipmentRechargeSuccessRunnable(this, response));
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			this.activity.showToastAsync(errorMessage);
			this.activity.submitting = true;
		}
	}
