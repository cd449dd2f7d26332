/*
 * Handles the result of a coupon request. Success posts a RefreshEventRunnable to the main
 * handler, and an error toasts the message.
 */
package com.mireno.game.home.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class CouponCallback extends HttpCallback {
    final CouponDetailsActivity activity;

    @Override
    public void onSuccess(BaseResponse response) {
        // The response body is not inspected, so any HTTP success triggers the refresh broadcast,
        // whatever its error code.
        GameApplication.getMainHandler().post(new RefreshEventRunnable(this));
    }

    @Override
    public void onError(int code, String message) {
        activity.showToastAsync(message);
    }

    CouponCallback(CouponDetailsActivity couponDetailsActivity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        activity = couponDetailsActivity;
    }
}
