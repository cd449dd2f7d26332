/*
 * Handles both buttons of the activity's clear-cart dialog: confirm empties the cart and then
 * dismisses, cancel only dismisses.
 */
package com.mireno.game.exchange.activity;

import android.view.View;

import com.mireno.game.R;

class ClearCartClickListener implements View.OnClickListener {

    final ExChangePagerActivity activity;

    ClearCartClickListener(ExChangePagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cv_cancel:
				activity.clearDialog.dismiss();
				break;
            case R.id.cv_sure:
				activity.clearCart();
				activity.clearDialog.dismiss();
				break;
		}
		// Runs for any clicked id, so the activity's dialog reference is dropped after every
		// click, whether or not the id matched.
		activity.clearDialog = null;
	}
}
