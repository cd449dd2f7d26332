/*
 * Handles the two buttons of the coin-shortfall dialog. Cancel only dismisses it, while confirm
 * first opens the meal page with the stored shortfall and then dismisses.
 */
package com.mireno.game.equipment.activity;

import android.view.View;

import com.mireno.game.R;

class DialogClickListener2 implements View.OnClickListener {

    final NoDirectEquipCoinActivity activity;

    DialogClickListener2(NoDirectEquipCoinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_cancel:
                activity.coinDialog.dismiss();
                break;
            case R.id.cv_sure:
                activity.openMealPage(activity.coinShortfall);
                activity.coinDialog.dismiss();
                break;
            default:
                break;
        }
        // The reference is cleared on every click, even for ids outside both cases, where the
        // dialog is not dismissed.
        activity. coinDialog = null;
    }
}
