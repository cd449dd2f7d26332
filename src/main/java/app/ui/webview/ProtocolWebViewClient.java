/*
 * Loads every requested URL in the same WebView and returns true, so links never leave it for
 * another app.
 */
package app.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ProtocolWebViewClient extends WebViewClient {

    final ProtocolDialog owner;

    ProtocolWebViewClient(ProtocolDialog dialog) {
        owner = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
