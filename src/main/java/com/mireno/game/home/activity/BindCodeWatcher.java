/*
 * Re-evaluates the activity's login button on every change in the watched field by calling
 * updateLoginButton from onTextChanged.
 */
package com.mireno.game.home.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

class BindCodeWatcher extends SimpleTextWatcher {
    final ModifyBindMobileActivity activity;

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        activity.updateLoginButton();
    }

    BindCodeWatcher(ModifyBindMobileActivity modifyBindMobileActivity) {
        activity = modifyBindMobileActivity;
    }
}
