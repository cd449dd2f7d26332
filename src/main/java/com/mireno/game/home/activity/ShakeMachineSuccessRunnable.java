/*
 * After a successful restack, on the main thread, it sets canStart back to true, hides the loading
 * toast after a delay and shows the phone dialog.
 */
package com.mireno.game.home.activity;

	class ShakeMachineSuccessRunnable implements Runnable {
		final ShakeMachineRequestCallback callback;

		ShakeMachineSuccessRunnable(ShakeMachineRequestCallback callback) {
			this.callback = callback;
		}

		@Override
		public void run() {
			callback.outer.activity.canStart = true;
			callback.outer.loadingToast.hideDelayed();
			callback.outer.activity.showPhoneDialog();
		}
	}
