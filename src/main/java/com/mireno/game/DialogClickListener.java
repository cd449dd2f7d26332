/*
 * Click handler for both buttons of MainActivity's shop meal dialog. Cancel and confirm each
 * dismiss the dialog.
 */
package com.mireno.game;

import android.view.View;

class DialogClickListener implements View.OnClickListener {

    final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cv_cancel:
                activity.shopMealDialog.dismiss();
                break;
            case R.id.cv_sure:
                activity.shopMealDialog.dismiss();
                break;
        }
        // Runs whatever view was clicked, so the field is always cleared and a later call builds a
        // fresh dialog.
        activity.shopMealDialog = null;
    }
}
