/*
 * Handles the outcome of the coin-stacking request sent by PayStartRunnable. Error code 0
 * continues on the main thread through DeviceSlotResultRunnable. A failure re-enables starting,
 * hides the loading toast and shows the error.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import http.HttpCallback;
import netmodel.BaseResponse;

class DeviceSlotCallback extends HttpCallback {
    final PayStartRunnable owner;

    DeviceSlotCallback(PayStartRunnable owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void onSuccess(BaseResponse baseResponse) {
        // A nonzero code posts nothing, so canStart and the loading toast stay as they are.
        if (baseResponse.getErrorCode() == 0) {
            GameApplication.getMainHandler().post(new DeviceSlotResultRunnable(this));
        }
    }

    public void onError(int errorCode, String errorMsg) {
        owner.activity.canStart = true;
        owner.loadingToast.hideDelayed();
        owner.activity.showToastAsync(errorMsg);
    }
}
