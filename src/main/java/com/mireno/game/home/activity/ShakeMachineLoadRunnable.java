/*
 * Builds and executes a ReStackCoinsRequest for the shake machine, using its device id, device
 * number and selected slot. The reply goes to a ShakeMachineRequestCallback, which holds this
 * runnable to reach the activity and the loading toast.
 */
package com.mireno.game.home.activity;

import app.api.ReStackCoinsRequest;
import app.ui.popup.LoadingToast;
import com.cyneno.RequestManager;

	class ShakeMachineLoadRunnable implements Runnable {
		final ShakeMachineActivity activity;
		final LoadingToast loadingToast;

		ShakeMachineLoadRunnable(ShakeMachineActivity activity, LoadingToast loadingToast) {
			this.activity = activity;
			this.loadingToast = loadingToast;
		}

		@Override
		public void run() {
			ReStackCoinsRequest request = new ReStackCoinsRequest(new ShakeMachineRequestCallback(this, activity),
					this.activity.deviceInfo.getDevice_id(), this.activity.deviceInfo.getDevice_no(),
					this.activity.deviceInfo.getSelSlotNum());
			RequestManager.getInstance().execute(request);
		}
	}
