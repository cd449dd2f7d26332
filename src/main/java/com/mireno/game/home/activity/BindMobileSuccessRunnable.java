/*
 * Applies the bind-mobile result on the main thread, choosing among three outcomes by the response
 * error code and the page flag the activity holds. Both success paths post a ValueHolder(28) on
 * the MessageBus and close the activity.
 */
package com.mireno.game.home.activity;

import android.content.Intent;

import com.mireno.game.R;
import com.mireno.game.my.activity.ExtractingRedPacketsActivity;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import netmodel.BaseResponse;

	class BindMobileSuccessRunnable implements Runnable {
		final BindMobileRequestCallback callback;
		final BaseResponse response;

		BindMobileSuccessRunnable(BindMobileRequestCallback callback, BaseResponse response) {
			this.callback = callback;
			this.response = response;
		}

		@Override
		public void run() {
			// Code 555 counts as success only when pagerFlag is MyReadPackageActivity, and the
			// user is then sent on to ExtractingRedPacketsActivity. With any other flag, 555 falls
			// through to the error branch.
			if ((this.response.getErrorCode() == 555)
					&& ("MyReadPackageActivity".equals(callback.activity.pagerFlag))) {
				callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_bind_phone_success));
				MessageBus.getInstance().post(new ValueHolder(28));
				Intent intent = new Intent(callback.activity, ExtractingRedPacketsActivity.class);
				callback.activity.startActivity(intent);
				callback.activity.finish();
			} else if (response.getErrorCode() == 0) {
				callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_bind_phone_success));
				MessageBus.getInstance().post(new ValueHolder(28));
				callback.activity.finish();
			} else {
				callback.activity.showToastAsync(callback.activity.getResources().getString(R.string.game_nomal_bind_phone_error));
			}
		}
	}
