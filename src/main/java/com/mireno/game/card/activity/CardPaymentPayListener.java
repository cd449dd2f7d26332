/*
 * Reacts to the three payment outcomes from PayCallback, and each first dismisses the activity's
 * current toast before showing a long toast of its own. Only success records the recharge_success
 * analytics event and calls resetAndFinish. A pending confirmation just finishes the activity, and
 * a failure leaves it open.
 */
package com.mireno.game.card.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;

import pay.PayCallback;

/**
 * 支付监听
 */
class CardPaymentPayListener implements PayCallback {
    final CardPaymentActivity activity;

    CardPaymentPayListener(CardPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        UmengAnalytics.onEvent(activity, "recharge_success");
        activity.dismissToast();
        AndroidUtil.showLongToast(activity, R.string.fire_alipay_pay_success);
        activity.resetAndFinish();
    }

    @Override
    public void onPayFail() {
        activity.dismissToast();
        AndroidUtil.showLongToast(activity, R.string.fire_alipay_pay_fail);
    }

    @Override
    public void onPayConfirming() {
        activity.dismissToast();
        AndroidUtil.showLongToast(activity, R.string.fire_alipay_pay_in_confirm);
        activity.finish();
    }
}
