/*
 * Handles the reply to a meal request made with a loading helper. Success posts a
 * RechargeDetailRunnable with the BargainCouponData to the main handler, and failure shows the
 * error message as a toast.
 */
package com.mireno.game.equipment.activity;

import android.content.Context;

import com.mireno.game.GameApplication;

import app.recharge.model.BargainCouponData;
import com.cyneno.common.LoadingHelper;
import netmodel.BaseResponse;
import http.HttpCallback;

class MealResultCallback extends HttpCallback {

    final NoDirectEquipMealActivity activity;

    MealResultCallback(NoDirectEquipMealActivity activity, Context context, LoadingHelper loadingHelper) {
        super(context, loadingHelper);
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // The cast fails if the reply is not a BargainCouponData.
        applyMealResult((BargainCouponData) response);
    }

    public void applyMealResult(final BargainCouponData data) {
        GameApplication.getMainHandler().post(new RechargeDetailRunnable(this, data));
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        activity.showToastAsync(errorMsg);
    }
}
