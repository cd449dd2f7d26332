/*
 * Posted onto the WebView by JsBridge.addMessage. When run, it appends a JsMessage holding the key
 * and value to the bridge's list.
 */
package app.ui.webview;

class AddMessageRunnable implements Runnable {

    final ProtocolDialog.JsBridge bridge;

    final String value;
    final String key;

    AddMessageRunnable(ProtocolDialog.JsBridge jsBridge, String key, String value) {
        this.bridge = jsBridge;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        bridge.messages.add(bridge.protocolDialog.new JsMessage(key, value));
    }
}
