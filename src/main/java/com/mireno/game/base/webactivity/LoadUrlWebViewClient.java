package com.mireno.game.base.webactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadUrlWebViewClient extends WebViewClient {
    final BasicNomalWebActivity activity;

    LoadUrlWebViewClient(BasicNomalWebActivity basicnormalwebactivity) {
        super();
        this.activity = basicnormalwebactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        webView.loadUrl(str);
        return true;
    }
}
