/*
 * Calls updateLoginButton after every text change of its field, so the submit button of
 * ModifyPasswordActivity is re-evaluated on each keystroke.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class PasswordFieldWatcher extends SimpleTextWatcher {
    final ModifyPasswordActivity activity;

    PasswordFieldWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButton();
    }
}
