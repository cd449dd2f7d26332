/*
 * Text watcher on the account input. After SimpleTextWatcher's own handling, each text change asks
 * the activity to recompute its submit state.
 */
package com.mireno.game.my.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

/**
 * 账号输入监听
 */
class ExtractRedPacketsAccountWatcher
        extends SimpleTextWatcher {

    final ExtractingRedPacketsActivity activity;

    ExtractRedPacketsAccountWatcher(ExtractingRedPacketsActivity activity) {
        this.activity = activity;
    }

    @Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		super.onTextChanged(s, start, before, count);
		activity.updateSubmitState();
    }
}
