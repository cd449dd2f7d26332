/*
 * Serves as the real TextWatcher of a WithClearEditText, passing each callback on to the single
 * watcher its caller stored, if any.
 */
package com.cyneno.common.ui;

import android.text.Editable;
import android.text.TextWatcher;

class ClearTextWatcher implements TextWatcher {
    final WithClearEditText owner;

    ClearTextWatcher(WithClearEditText owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (owner.userTextWatcher != null) {
            owner.userTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (owner.userTextWatcher != null) {
            owner.userTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is refreshed before the caller's watcher runs, once the text already has its
        // new length, so an emptied field hides it.
        owner.updateClearIcon();
        if (owner.userTextWatcher != null) {
            owner.userTextWatcher.afterTextChanged(s);
        }
    }
}
