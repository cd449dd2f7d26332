package com.mireno.game.base.webactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class LoadUrlWebViewClient extends WebViewClient {
    final BasicNomalWebActivity activity;

    LoadUrlWebViewClient(BasicNomalWebActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * A link to the page's own host loads here, with the page's bridge; a link to another host
     * opens in the browser, which has none.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webView.getUrl() + "").getHost())) {
            webView.loadUrl(url);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return true;
    }
}
