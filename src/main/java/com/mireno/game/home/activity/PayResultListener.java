/*
 * Turns a payment outcome into feedback for MoneyExchangeMachineActivity. Every outcome dismisses
 * the loading toast and shows a long toast. Success also logs a Umeng "recharge_success" event and
 * clears the selection, and a payment still being confirmed closes the screen.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;
import pay.PayCallback;

class PayResultListener implements PayCallback {
    final MoneyExchangeMachineActivity activity;

    PayResultListener(MoneyExchangeMachineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPaySuccess() {
        UmengAnalytics.onEvent(activity, "recharge_success");
        activity.dismissToast();
        AndroidUtil.showLongToast(activity, R.string.fire_alipay_pay_success);
        activity.resetSelection();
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
