package app.ui.webview;

class AddMessageRunnable implements Runnable {

    final ProtocolDialog.JsBridge bridge;

    final String value;
    final String key;

    AddMessageRunnable(ProtocolDialog.JsBridge jsBridge, String text1, String text2) {
        this.bridge = jsBridge;
        // text1 becomes the key and text2 the value.
        this.key = text1;
        this.value = text2;
    }

    @Override
    public void run() {
        // Runs on the UI thread, so the message list is only changed from that thread.
        bridge.messages.add(bridge.protocolDialog.new JsMessage(key, value));
    }
}
