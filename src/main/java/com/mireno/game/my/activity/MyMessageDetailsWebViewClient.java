/*
 * WebViewClient for the message details page.
 */
package com.mireno.game.my.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * @ClassName: MyMessageDetailsWebViewClient
 * @Description: 我的消息详情加载URL网址
 */
class MyMessageDetailsWebViewClient extends WebViewClient {

    final MyMessageDetailsActivity activity;

    MyMessageDetailsWebViewClient(MyMessageDetailsActivity activity) {
        this.activity = activity;
    }

    // 指定url为当前窗口打开
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the URL in this same view means the WebView handles the
        // link itself rather than passing it to another app.
        view.loadUrl(url);
        return true;
    }

}
