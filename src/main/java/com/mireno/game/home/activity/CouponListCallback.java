/*
 * Handles the coupon list request. Success casts the response to CouponListHolder and posts a
 * CouponListRunnable to the main handler. Failure rolls the screen back from its loading state.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.model4.CouponListHolder;
import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import http.HttpCallback;
import netmodel.BaseResponse;

class CouponListCallback extends HttpCallback {
    final CouponDetailsActivity activity;
    @Override
    public void onSuccess(BaseResponse response) {
        // The cast throws ClassCastException if the response is not a CouponListHolder.
        postResult((CouponListHolder) response);
    }
    public void postResult(CouponListHolder listHolder) {
        GameApplication.getMainHandler().post(new CouponListRunnable(this, listHolder));
    }
    @SuppressLint("WrongConstant")
    @Override
    public void onError(int code, String message) {
        activity.showToastAsync(message);
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.requesting = false;
        activity.loadingView.setCloseLoadingAnimation();//关闭加载动画
        activity.noWifiLayout.setVisibility(View.VISIBLE);
        activity.loadingLayout.setVisibility(View.GONE);
    }
    CouponListCallback(CouponDetailsActivity couponDetailsActivity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        activity = couponDetailsActivity;
    }
}
