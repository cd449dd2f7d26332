/*
 * Focus listener for the account field on the withdrawal form. The delete icon is visible only
 * while the field has focus, and it is set to GONE, taken out of the layout, when focus leaves.
 */
package com.mireno.game.my.activity;

import android.view.View;

/**
 * 账号焦点监听
 */
class ExtractRedPacketsAccountFocusListener
        implements View.OnFocusChangeListener {

    final ExtractingRedPacketsActivity activity;

    ExtractRedPacketsAccountFocusListener(ExtractingRedPacketsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.deleteBankIcon.setVisibility(View.VISIBLE);
		}else{
			activity.deleteBankIcon.setVisibility(View.GONE);
		}
	}
}
