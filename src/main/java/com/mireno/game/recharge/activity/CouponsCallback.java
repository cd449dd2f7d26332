/*
 * HTTP callback for the coupon list. Success casts the response to CouponListData and posts
 * CouponsResultRunnable on the main handler; errors are shown as toasts.
 */
package com.mireno.game.recharge.activity;

import android.content.Context;

import com.mireno.game.GameApplication;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;

import app.recharge.model.CouponListData;
import http.HttpCallback;
import netmodel.BaseResponse;

class CouponsCallback extends HttpCallback {

    final UserCouponsActivity activity;

    CouponsCallback(UserCouponsActivity userCouponsActivity, Context context,
            LoadingHelper toastHelper) {
        super(context, toastHelper);
        activity = userCouponsActivity;
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The cast assumes a CouponListData response; any other type throws ClassCastException.
        postCoupons((CouponListData) data);
    }

    public void postCoupons(CouponListData couponList) {
        GameApplication.getMainHandler()
                .post(new CouponsResultRunnable(this, couponList));
    }

    @Override
    public void onError(int errcode, String errmsg) {
        // A null or empty message shows no toast, so such errors produce no visible feedback here.
        if (!StringUtil.isEmptyOrNull(errmsg)) {
            activity.showToastAsync(errmsg);
        }
    }
}
