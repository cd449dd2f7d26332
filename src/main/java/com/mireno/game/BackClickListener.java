/*
 * Back bar click listener for WebViewActivity that sends a tap to the same goback step the page's
 * JavaScript can call, so both share one visit history.
 */
package com.mireno.game;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebViewActivity activity;
    final WebViewActivity.ClientJSObject clientObject;

    BackClickListener(WebViewActivity activity, WebViewActivity.ClientJSObject clientObject) {
        this.activity = activity;
        this.clientObject = clientObject;
    }

    @Override
    public void onClick(View v)  {
        clientObject.goback();
    }
}
