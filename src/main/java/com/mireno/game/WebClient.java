/*
 * WebViewClient for WebViewActivity. Every link loads in the same WebView, and a progress
 * indicator is shown while each page loads.
 */
package com.mireno.game;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebClient extends WebViewClient  {

    final WebViewActivity activity;

    WebClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loadUrl stops the WebView from also handling the original
        // navigation. Links followed this way add no visit record; only gotoUrl does.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon)  {
        super.onPageStarted(view, url, favicon);
        activity.showProgress("");
    }

    @Override
    public void onPageFinished(WebView view, String url)  {
        super.onPageFinished(view, url);
        activity.hideProgress();
    }
}
