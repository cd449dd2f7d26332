/*
 * Key listener on the web view that turns the hardware back key into the ClientJSObject goback
 * step, which walks the page history.
 */
package com.mireno.game;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final WebViewActivity activity;
    final WebViewActivity.ClientJSObject clientObject;

    BackKeyListener(WebViewActivity activity, WebViewActivity.ClientJSObject clientObject) {
        this.activity = activity;
        this.clientObject = clientObject;
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        // Only the key-up event is acted on, so one press moves back exactly once. Returning true
        // consumes it; every other event returns false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clientObject.goback();
            return true;
        }
        return false;
    }
}
