/*
 * Receives the outcome from the payment flow. All three results dismiss the activity's toast and
 * show a long toast. Success also records a recharge_success event and asks the activity to
 * refresh, while a payment that is still confirming closes the activity.
 */
package com.mireno.game.home.activity;

import com.mireno.game.R;
import com.cyneno.common.AndroidUtil;
import com.cyneno.umeng.UmengAnalytics;
import pay.PayCallback;

	class ShakeMachinePayStatusListener implements PayCallback {
		final ShakeMachineActivity activity;

		ShakeMachinePayStatusListener(ShakeMachineActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onPaySuccess() {
			UmengAnalytics.onEvent(activity, "recharge_success");
			activity.dismissToast();
			AndroidUtil.showLongToast(activity, R.string.fire_alipay_pay_success);
			activity.onRefreshRequested();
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
