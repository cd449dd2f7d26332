/*
 * Dialog button handler that submits the order with the pay type fixed at construction, then
 * dismisses the dialog. Unlike PayTypeTipConfirmListener, it leaves GameBootPromptTip unchanged,
 * so the prompt can appear again.
 */
package com.mireno.game.equipment.activity;

import android.app.Dialog;
import android.view.View;

class PayTypeDialogListener implements View.OnClickListener {
    final DirectInvestEquipActivity activity;
    final Dialog dialog;
    final int payType;

    PayTypeDialogListener(DirectInvestEquipActivity directInvestEquipActivity, int payType, Dialog dialog) {
        this.activity = directInvestEquipActivity;
        this.payType = payType;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.activity.submitOrder(this.payType);
        this.dialog.dismiss();
    }
}
