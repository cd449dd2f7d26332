/*
 * Handles the pay buttons on the direct-invest screen: Alipay submits with pay type 1 and WeChat
 * with pay type 2. Every click first refreshes the adapter. For device types containing 摇摇车, 摇摆车
 * or 摇摆机, the boot prompt dialog is shown with the same pay type until the GameBootPromptTip
 * preference becomes true, which PayTypeTipConfirmListener stores on confirm.
 */
package com.mireno.game.equipment.activity;

import android.view.View;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.StringUtil;

class PayButtonClickListener implements View.OnClickListener {
    final DirectInvestEquipActivity activity;

    PayButtonClickListener(DirectInvestEquipActivity directInvestEquipActivity) {
        this.activity = directInvestEquipActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ali_pay:
                this.activity.refreshAdapter();
                // An empty or null type name skips the prompt and submits at once. The preference
                // defaults to false, so the prompt keeps appearing until true is stored.
                if (!StringUtil.isEmptyOrNull(this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename()) && ((this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摇车") || this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆车") || this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆机")) && !AppPreferences.getBoolean2("GameBootPromptTip", false))) {
                    this.activity.showBootPromptDialog(1);
                    return;
                } else {
                    this.activity.submitOrder(1);
                    return;
                }
            case R.id.rl_weixing_pay:
                this.activity.refreshAdapter();
                if (!StringUtil.isEmptyOrNull(this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename()) && ((this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摇车") || this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆车") || this.activity.deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆机")) && !AppPreferences.getBoolean2("GameBootPromptTip", false))) {
                    this.activity.showBootPromptDialog(2);
                    return;
                } else {
                    this.activity.submitOrder(2);
                    return;
                }
            // Any other id only refreshes the adapter.
            default:
                this.activity.refreshAdapter();
                return;
        }
    }
}
