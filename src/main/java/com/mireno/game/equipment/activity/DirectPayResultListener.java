/*
 * Reports the result of a payment started from the direct-invest screen. Success logs a
 * recharge_success analytics event, clears the pending toast, shows the success message and asks
 * the activity to refresh. Failure only shows a message and keeps the screen open. A payment still
 * being confirmed shows its message and closes the activity.
 */
package com.mireno.game.equipment.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;

import pay.PayCallback;

class DirectPayResultListener implements PayCallback {
    final DirectInvestEquipActivity activity;

    DirectPayResultListener(DirectInvestEquipActivity directInvestEquipActivity) {
        this.activity = directInvestEquipActivity;
    }

    @Override
    public void onPaySuccess() {
        UmengAnalytics.onEvent(this.activity, "recharge_success");
        this.activity.dismissToast();
        AndroidUtil.showLongToast(this.activity, R.string.fire_alipay_pay_success);
        this.activity.onRefreshRequested();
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
