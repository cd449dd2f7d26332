/*
 * Calls ModifyPasswordActivity.updateLoginButton on every text change of the field it is attached
 * to, so the submit button's state follows each edit.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class PasswordConfirmWatcher extends SimpleTextWatcher {
    final ModifyPasswordActivity activity;

    PasswordConfirmWatcher(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButton();
    }
}
