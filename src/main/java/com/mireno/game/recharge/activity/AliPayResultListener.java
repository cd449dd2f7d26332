/*
 * Turns each of the three Alipay outcomes into a long toast, always clearing the activity's
 * current toast first. Success also records a recharge_success analytics event and then calls
 * navigateAfterRecharge. A pending confirmation closes the page, and a failure leaves the page
 * open.
 */
package com.mireno.game.recharge.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;

import pay.PayCallback;

/**
 * Handles Alipay results for PaymentPageActivity.
 */
class AliPayResultListener implements PayCallback {
    final PaymentPageActivity activity;

    AliPayResultListener(PaymentPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        // The analytics event is sent before any UI change, and only for success.
        UmengAnalytics.onEvent(this.activity, "recharge_success");
        this.activity.dismissToast();
        AndroidUtil.showLongToast(this.activity, R.string.fire_alipay_pay_success);
        this.activity.navigateAfterRecharge();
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
