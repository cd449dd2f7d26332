/*
 * Re-checks the activity's login button on every change in the watched field by calling
 * updateLoginButton.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class ModifyPhoneWatcher extends SimpleTextWatcher {
    final ModifyBindMobileActivity activity;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.updateLoginButton();
    }

    ModifyPhoneWatcher(ModifyBindMobileActivity modifyBindMobileActivity) {
        activity = modifyBindMobileActivity;
    }
}
