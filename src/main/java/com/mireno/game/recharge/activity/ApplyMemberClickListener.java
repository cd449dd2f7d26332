/*
 * On click, dismisses the dialog this listener was built with and then calls openMemberApply on
 * the recharge menu, in that order.
 */
package com.mireno.game.recharge.activity;

import android.app.Dialog;
import android.view.View;

class ApplyMemberClickListener implements View.OnClickListener {

    final RechargeMenuActivity activity;
    final Dialog dialog;

    ApplyMemberClickListener(RechargeMenuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.openMemberApply();
    }
}
