/*
 * Confirm handler for the boot prompt dialog. It stores GameBootPromptTip as true, submits the
 * order with the stored pay type, and dismisses the dialog.
 */
package com.mireno.game.equipment.activity;

import android.app.Dialog;
import android.view.View;

import com.cyneno.common.AppPreferences;

class PayTypeTipConfirmListener implements View.OnClickListener {
    final DirectInvestEquipActivity activity;
    final Dialog dialog;
    final int payType;

    PayTypeTipConfirmListener(DirectInvestEquipActivity directInvestEquipActivity, int payType, Dialog dialog) {
        this.activity = directInvestEquipActivity;
        this.payType = payType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Once true is stored, PayButtonClickListener submits directly on later clicks without
        // showing the prompt.
        AppPreferences.putBoolean("GameBootPromptTip", true);
        this.activity.submitOrder(this.payType);
        this.dialog.dismiss();
    }
}
