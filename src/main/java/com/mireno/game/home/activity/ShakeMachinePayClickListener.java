/*
 * Routes taps on the two payment options, WeChat as pay type 2 and Alipay as 1. Each tap first
 * resets the item styles, and a tap on any other view only resets them.
 */
package com.mireno.game.home.activity;

import android.view.View;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.StringUtil;

	class ShakeMachinePayClickListener implements View.OnClickListener {
		final ShakeMachineActivity activity;

		ShakeMachinePayClickListener(ShakeMachineActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.rl_weixing_pay:
					activity.resetItemStyles();
					// Because && binds tighter than ||, this reads as: empty type name, or none of
					// the three terms, or the tip already seen. Any of these submits the order
					// directly. For example, a name containing 摇摆机 with the tip unset shows the
					// boot prompt.
					if (StringUtil.isEmptyOrNull(activity.deviceInfo.getDevice_typename())
							|| (!activity.deviceInfo.getDevice_typename().contains("摇摇车"))
							&& (!activity.deviceInfo.getDevice_typename().contains("摇摆车"))
							&& (!activity.deviceInfo.getDevice_typename().contains("摇摆机"))
							|| (AppPreferences
							.getBoolean2("GameBootPromptTip", false))
							) {
						activity.submitOrder(2);
					} else {
						activity.showBootPrompt(2);
					}
					break;
				case R.id.rl_ali_pay:
					activity.resetItemStyles();
					if (StringUtil.isEmptyOrNull(activity.deviceInfo.getDevice_typename())
							|| (!activity.deviceInfo.getDevice_typename().contains("摇摇车"))
							&& (!activity.deviceInfo.getDevice_typename().contains("摇摆车"))
							&& (!activity.deviceInfo.getDevice_typename().contains("摇摆机"))
							|| (AppPreferences
							.getBoolean2("GameBootPromptTip", false))
							) {
						activity.submitOrder(1);
					} else {
						activity.showBootPrompt(1);
					}
					break;
				default:
					activity.resetItemStyles();
			}
		}
	}
