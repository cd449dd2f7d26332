/*
 * Extends the shared watcher base and overrides only onTextChanged, passing every change of the
 * code field back to the bind screen's button-state method.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class BindMobileCodeTextWatcher extends SimpleTextWatcher {
    final BindMobileActivity activity;

    BindMobileCodeTextWatcher(BindMobileActivity bindMobileActivity) {
        activity = bindMobileActivity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit of the code re-evaluates the bind button.
        activity.updateLoginButtonState();
    }
}
