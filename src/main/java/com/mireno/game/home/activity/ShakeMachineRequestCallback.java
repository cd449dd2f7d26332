/*
 * Reply handler for the coin restack request; it reaches the activity and the loading toast
 * through the ShakeMachineLoadRunnable that created it.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

	class ShakeMachineRequestCallback extends HttpCallback {
		final ShakeMachineLoadRunnable outer;

		ShakeMachineRequestCallback(ShakeMachineLoadRunnable outer, Context context) {
			super(context);
			this.outer = outer;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			// Only error code 0 posts the success runnable; other codes leave canStart and the
			// loading toast untouched.
			if (response.getErrorCode() == 0) {
				GameApplication.getMainHandler().post(new ShakeMachineSuccessRunnable(this));
			}
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			this.outer.activity.canStart = true;
			this.outer.loadingToast.hideDelayed();
			this.outer.activity.showToastAsync(errorMessage);
		}
	}
