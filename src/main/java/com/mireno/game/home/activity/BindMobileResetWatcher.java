/*
 * Text watcher that asks the bind-mobile activity to recompute its login button state on every
 * change, whatever was edited.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

	class BindMobileResetWatcher extends SimpleTextWatcher {
		final BindMobileActivity activity;

		BindMobileResetWatcher(BindMobileActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			activity.updateLoginButtonState();
		}
	}
