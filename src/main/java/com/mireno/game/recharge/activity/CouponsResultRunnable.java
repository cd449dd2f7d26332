/*
 * Applies a loaded coupon list to UserCouponsActivity on the main thread. It stores the list,
 * updates the available-coupon count, and binds a new CouponAdapter to the coupon list view.
 */
package com.mireno.game.recharge.activity;

import android.widget.ListView;

import com.mireno.game.R;

import app.recharge.model.CouponListData;

class CouponsResultRunnable implements Runnable {

    final CouponsCallback callback;

    final CouponListData result;

    CouponsResultRunnable(CouponsCallback couponsCallback, CouponListData data) {
        callback = couponsCallback;
        result = data;
    }

    @Override
    public void run() {
        // The field is assigned before the check, so a null or empty response still replaces the
        // activity's coupons, and the count stays at the 0 shown in initData.
        callback.activity.coupons = result.getCoupons();

        if (callback.activity.coupons == null
                || callback.activity.coupons.size() == 0) {
            return;
        }

        // 显示用户可用优惠券数目
        callback.activity.showCanUseNumber(callback.activity.coupons.size());

        // 根据已选择优惠券，更新初始化状态
        callback.activity.couponList = (ListView) callback.activity
                .findViewById(R.id.lv_selected_coupon);

        // The adapter gets the selectedCoupon value read from the intent, so holders can mark the
        // coupon that was picked before.
        callback.activity.couponAdapter = callback.activity.new CouponAdapter(
                callback.activity.coupons, callback.activity.couponList,
                callback.activity.selectedCoupon);
        // Setting the adapter on the list fetched just above replaces whatever adapter was bound
        // before.
        callback.activity.couponList.setAdapter(callback.activity.couponAdapter);
    }
}
