/*
 * Watches the old-phone field. Each change shows its clear icon, reapplies phone spacing to
 * oldPhoneEdit and re-checks the login button.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.view.View;

import app.ui.dialog.PhoneInputUtil;
import com.mireno.game.views.edittext.SimpleTextWatcher;

class CodeTextWatcher extends SimpleTextWatcher {
    final ModifyBindMobileActivity activity;

    @Override
    @SuppressLint("WrongConstant")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The icon is made visible on every change, including one that leaves the field empty.
        activity.clearOldPhoneIcon.setVisibility(View.VISIBLE);
        // The spacing pass targets oldPhoneEdit whichever field this watcher is attached to.
        PhoneInputUtil.formatPhoneSpacing(s, start, before, count, activity.oldPhoneEdit);
        activity.updateLoginButton();
    }

    CodeTextWatcher(ModifyBindMobileActivity modifyBindMobileActivity) {
        activity = modifyBindMobileActivity;
    }
}
