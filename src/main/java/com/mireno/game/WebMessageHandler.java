/*
 * Handler given to each share request from WebViewActivity; it reads the message code and takes no
 * further action.
 */
package com.mireno.game;

import android.os.Handler;
import android.os.Message;

class WebMessageHandler extends Handler  {

    final WebViewActivity activity;

    WebMessageHandler(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
    }
}
