/*
 * Reports Alipay results on the order-payment screen. Success logs recharge_success, clears the
 * toast, shows the success message and opens the device page, which also finishes the activity.
 * Failure only shows a message and keeps the screen open. A payment still being confirmed shows
 * its message and finishes.
 */
package com.mireno.game.equipment.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;

import pay.PayCallback;

class PayResultListener implements PayCallback {
    final NoDirectEquipPayActivity activity;

    PayResultListener(NoDirectEquipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        UmengAnalytics.onEvent(this.activity, "recharge_success");
        this.activity.dismissToast();
        AndroidUtil.showLongToast(this.activity, R.string.fire_alipay_pay_success);
        this.activity.openEquipmentPage();
    }

    @Override
    public void onPayFail() {
        this.activity.dismissToast();
        AndroidUtil.showLongToast(this.activity, R.string.fire_alipay_pay_fail);
    }

    @Override
    public void onPayConfirming() {
        this.activity.dismissToast();
        AndroidUtil.showLongToast(this.activity, R.string.fire_alipay_pay_in_confirm);
        this.activity.finish();
    }
}
