/*
 * Click handler for the protocol dialog's buttons. Cancel only dismisses the dialog. Confirm
 * stores acceptance for the current user and store, may open the combo picker, then dismisses. The
 * activity's dialog reference is cleared after every click, including ids that match neither
 * button.
 */
package com.mireno.game.equipment.activity;

import android.view.View;

import com.mireno.game.R;

import app.dao.MassageChairPropDao;
import session.UserSession;

class DialogClickListener implements View.OnClickListener {
    final DirectInvestEquipActivity activity;

    DialogClickListener(DirectInvestEquipActivity directInvestEquipActivity) {
        this.activity = directInvestEquipActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_cancel:
                this.activity.protocolDialog.dismiss();
                break;
            case R.id.cv_sure:
                // This row is what the exists check in ComboItemClickListener finds later, so the
                // dialog is skipped for this user and store from then on.
                MassageChairPropDao.getInstance().insert(UserSession.getInstance().getUserId(), this.activity.deviceInfo.getCurDeviceInfo().getStore_id());
                // The picker is only opened when openPickerOnConfirm is set.
                if (this.activity.openPickerOnConfirm) {
                    this.activity.showComboPicker();
                }
                this.activity.protocolDialog.dismiss();
                break;
        }
        this.activity.protocolDialog = null;
    }
}
