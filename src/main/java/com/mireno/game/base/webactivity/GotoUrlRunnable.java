/*
 * Opens a new BasicNomalWebActivity for a URL that page JavaScript asked for, running on the
 * thread that WebJsBridge.gotoUrl posts it to.
 */
package com.mireno.game.base.webactivity;

import android.content.Intent;

import app.ui.dialog.IntentExtrasHelper;

class GotoUrlRunnable implements java.lang.Runnable {

    @Override
    public void run() {
        // KeyValuePair is an inner class, so it needs an outer activity instance, which is why it
        // is created through getActivity().new.
        bridge.pendingPairs.add(bridge.getActivity().new KeyValuePair(url, extra));
        Intent intent = new Intent(bridge.getActivity(), BasicNomalWebActivity.class);
        // IntentExtrasHelper fills the new activity's extras from the URL and the JSON params
        // string.
        IntentExtrasHelper.putWebExtras(intent, url, extra);
        bridge.getActivity().startActivity(intent);
    }

    final BasicNomalWebActivity.WebJsBridge bridge;
    final String extra;
    final String url;

    GotoUrlRunnable(BasicNomalWebActivity.WebJsBridge bridge, String url, String extra) {
        this.bridge = bridge;
        this.url = url;
        this.extra = extra;
    }
}
