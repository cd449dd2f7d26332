/*
 * Re-runs the page's verification-code check after every text change in the field it is attached
 * to, so the bind button state follows each keystroke.
 */
package com.mireno.game.games.activity;

import com.mireno.game.views.edittext.SimpleTextWatcher;

/**
 * 绑定按钮监听器
 */
class BindButtonWatcher extends SimpleTextWatcher {

    final BusinessDetailsPageActivity activity;

    BindButtonWatcher(BusinessDetailsPageActivity act) {
        this.activity = act;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        activity.checkCodeInput();
    }
}
