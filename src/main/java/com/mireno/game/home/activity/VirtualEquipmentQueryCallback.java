/*
 * Receives current device info for the virtual equipment screen. refresh tells the main-thread
 * runnable whether to apply the result at once or to keep polling until the coin count changes.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import app.model4.CurDeviceInfoHolder;
import http.HttpCallback;
import netmodel.BaseResponse;

	class VirtualEquipmentQueryCallback extends HttpCallback {
		final VirtualEquipmentActivity activity;
		final boolean refresh;

		VirtualEquipmentQueryCallback(VirtualEquipmentActivity activity, Context context, boolean refresh) {
			super(context);
			this.activity = activity;
			this.refresh = refresh;
		}

		@Override
		public void onSuccess(BaseResponse response) {
			handleQueryResponse((CurDeviceInfoHolder) response);
		}

		public void handleQueryResponse(CurDeviceInfoHolder holder) {
			// A nonzero error code is dropped, and no further delayed refresh is posted from this
			// reply.
			if (holder.getErrorCode() == 0) {
				GameApplication.getMainHandler().post(new VirtualEquipmentQueryRunnable(this, holder));
			}
		}

		@Override
		public void onError(int errorCode, String errorMessage) {
			// Removing delayedRefreshTask on error ends any poll that is already scheduled.
			this.activity.handler.removeCallbacks(this.activity.delayedRefreshTask);
		}
	}
