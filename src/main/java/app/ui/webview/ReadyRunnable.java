/*
 * Runnable posted onto the WebView by JsBridge.onPageReady, holding that bridge.
 */
package app.ui.webview;

class ReadyRunnable implements Runnable {

    final ProtocolDialog.JsBridge bridge;

    ReadyRunnable(ProtocolDialog.JsBridge jsBridge) {
        this.bridge = jsBridge;
    }

    @Override
    public void run() {

    }
}
