package com.mireno.game.base.webactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadUrlWebViewClient extends WebViewClient {
    final BasicNomalWebActivity activity;

    LoadUrlWebViewClient(BasicNomalWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
