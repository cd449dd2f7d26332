/*
 * Runnable that WebJsBridge.goback posts to the WebView's thread, holding the bridge that posted
 * it.
 */
package com.mireno.game.base.webactivity;

class GobackRunnable implements java.lang.Runnable {

    @Override
    public void run() {
    }

    final BasicNomalWebActivity.WebJsBridge bridge;

    GobackRunnable(BasicNomalWebActivity.WebJsBridge bridge) {
        this.bridge = bridge;
    }
}
