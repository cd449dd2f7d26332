/*
 * Focus listener for the amount field. The clear button is visible only while the field has focus,
 * and it is set to GONE, taken out of the layout, when focus leaves.
 */
package com.mireno.game.my.activity;

import android.view.View;

/**
 * 提现金额焦点监听
 */
class ExtractRedPacketsAmountFocusListener
        implements View.OnFocusChangeListener {

    final ExtractingRedPacketsActivity activity;

    ExtractRedPacketsAmountFocusListener(ExtractingRedPacketsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			activity.amountClear.setVisibility(View.VISIBLE);
		}else{
			activity.amountClear.setVisibility(View.GONE);
		}
	}
}
