/*
 * Refreshes the owner's clear icon on every focus change, then forwards the event to the focus
 * listener the owner's caller stored, if any.
 */
package com.cyneno.common.ui;

import android.view.View;

class ClearFocusListener implements View.OnFocusChangeListener {
    final WithClearEditText owner;

    ClearFocusListener(WithClearEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.updateClearIcon();
        if (owner.userFocusListener != null) {
            owner.userFocusListener.onFocusChange(v, hasFocus);
        }
    }
}
