/*
 * On a recharge-detail response with error code 0 and a non-null trade number, it logs
 * recharge_detail_show and opens NoDirectEquipPayActivity. The coupons, trade number, total
 * recharge money and current device bean are passed as extras. The extra keys must match the ones
 * NoDirectEquipPayActivity.initData reads. Any other response opens nothing.
 */
package com.mireno.game.equipment.activity;

import android.content.Intent;

import com.cyneno.umeng.UmengAnalytics;

import app.recharge.model.BargainCouponData;

import java.io.Serializable;

class RechargeDetailRunnable implements Runnable {
    final MealResultCallback callback;
    final BargainCouponData result;

    RechargeDetailRunnable(MealResultCallback callback, BargainCouponData bargainCouponData) {
        this.callback = callback;
        this.result = bargainCouponData;
    }

    @Override
    public void run() {
        if (this.result.getErrorCode() == 0 && this.result.getOutTradeNo() != null) {
            UmengAnalytics.onEvent(this.callback.activity, "recharge_detail_show");
            Intent directIntent = new Intent(this.callback.activity, NoDirectEquipPayActivity.class);
            // The coupon list's runtime class must implement Serializable, or this cast throws
            // ClassCastException.
            directIntent.putExtra("BarginCouponsInfos", (Serializable) this.result.getCoupons());
            directIntent.putExtra("out_trade_no", this.result.getOutTradeNo());
            directIntent.putExtra("sum_recharge_money", this.result.getSumRechargeMoney());
            directIntent.putExtra("DeviceInformationBeanBundle", this.callback.activity.deviceInfo);
            this.callback.activity.startActivity(directIntent);
        }
    }
}
