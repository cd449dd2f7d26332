package com.cyneno.common.ui;

import android.widget.PopupWindow;

/**
 * When the helper's popup closes: the window is undimmed and the listeners get the content view.
 */
class GiftsCallback implements PopupWindow.OnDismissListener {

    final PopupHelper helper;

    GiftsCallback(PopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.setWindowAlpha(1.0f);
        helper.notifyListeners();
    }
}
