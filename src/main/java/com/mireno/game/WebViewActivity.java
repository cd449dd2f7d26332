/*
 * Screen that shows one URL in a WebView and exposes ClientJSObject to page scripts as clientObj.
 * onCreate reads the url, title and advertisement extras, configures the WebView, and routes both
 * the back bar and the back key to goback. Navigation through gotoUrl and goback is posted to the
 * WebView's thread. There LoadUrlTask and GoBackTask keep the visit list and back bar title in
 * line with the WebView history. Page scripts can also read screen and navigation bar heights in
 * density-independent units and open a share dialog.
 */
package com.mireno.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.mireno.game.base.common.ui.BackBarView;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.ScreenUtil;
import com.cyneno.share.ShareRequest;

import java.util.ArrayList;
import java.util.List;

import ui.share.ShareDialog;

public class WebViewActivity extends BaseGameActivity  {

    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_ADVERTISEMENT = "advertisement";
    /**
     * Title bar whose text is updated by LoadUrlTask and GoBackTask as pages are opened and left.
     */
    BackBarView backBar;
    /**
     * Set from the advertisement extra; GoBackTask reads it when the history runs out.
     */
    boolean isAdvertisement = false;
    /*
     * Js调Androi本地
     */
    private static final String JS_INTERFACE_NAME = "clientObj";
    /**
     * Passed to every share request built by ClientJSObject.share.
     */
    private Handler shareHandler = new WebMessageHandler(this);

    @Override
    @SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fire_web_view);
        String url = getIntent().getStringExtra(EXTRA_URL);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        isAdvertisement = getIntent().getBooleanExtra(EXTRA_ADVERTISEMENT, false);
        backBar = (BackBarView) findViewById(R.id.back_bar);

        WebView mWebView = (WebView) findViewById(R.id.webView);
        mWebView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        WebSettings webSettings = mWebView.getSettings();
        // Cached content is used whenever present, even if stale; the network is used only when
        // there is no cache.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        mWebView.setClickable(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(true);
        // DOM storage, file access and the app cache are all turned off for this page.
        webSettings.setDomStorageEnabled(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(false);
        /*
         * 自定义Js执行的类
         */
        ClientJSObject mObject = new ClientJSObject(this, mWebView);
        // Methods marked @JavascriptInterface become callable from page scripts as
        // clientObj.methodName(...).
        mWebView.addJavascriptInterface(mObject, JS_INTERFACE_NAME);
        mWebView.setWebViewClient(new WebClient(this));
        mWebView.setOnKeyListener(new BackKeyListener(this, mObject));
        // On API 19 and above the WebView draws in software rather than on a hardware layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        backBar.setBackClickListener(new BackClickListener(this, mObject));
        // With no URL only a toast is shown. The visit list then stays empty, so the first back
        // action finishes the activity.
        if (TextUtils.isEmpty(url)) {
            AndroidUtil.showShortToast(getApplicationContext(), R.string.game_common_url_empty);
        } else {
            // The first page goes through gotoUrl so that it is recorded as the first visit.
            mObject.gotoUrl(title, url);
        }
    }

    /**
     * Bridge object for page scripts. Its calls arrive on a WebView background thread, so the
     * navigation methods post their work onto the WebView instead of touching it directly.
     */
    class ClientJSObject {
        WebViewActivity activity = WebViewActivity.this;
        /**
         * Holds VisitRecord entries in the order pages were opened; the last element is the page
         * now shown.
         */
        List visitObjects = new ArrayList();
        private Context mContext;
        private ShareDialog mShareDialog;

        WebView mWebView;

        public ClientJSObject(Context mContext, WebView mWebView) {
            this.mContext = mContext;
            this.mWebView = mWebView;
        }

        class VisitRecord {
            String title;
            private String url;

            public VisitRecord(String title, String url) {
                super();
                this.url = url;
                this.title = title;
            }
        }

        @JavascriptInterface
        public synchronized void goback() {
            mWebView.post(new GoBackTask(this));
        }

        @JavascriptInterface
        public void gotoUrl(String title, String url) {
            mWebView.post(new LoadUrlTask(this, title, url));
        }

        @JavascriptInterface
        public void gotoUserInfoCard(int id) {

        }

        @JavascriptInterface
        public int getNavibarHeight() {
            // Converts pixels to density-independent units; for example, 144 px at density 3.0
            // returns 48.
            return (int) (ScreenUtil.getNavigationBarHeight(WebViewActivity.this) / ScreenUtil.getDensity());
        }

        @JavascriptInterface
        public int getScreenHeight() {
            // For example, a 1920 px screen at density 3.0 returns 640.
            return (int) (ScreenUtil.getScreenHeight() / ScreenUtil.getDensity());
        }

        @JavascriptInterface
        public void share(String title, String text, String url, String iconUrl) {
            // The dialog is created on first use and reused for later shares.
            if (mShareDialog == null) {
                mShareDialog = new ShareDialog(WebViewActivity.this);
            }
            ShareRequest shareOrder = new ShareRequest(WebViewActivity.this);
            shareOrder.callback = new ShareListener(this);
            shareOrder.title = title;
            shareOrder.text = text;
            shareOrder.imageUrl = iconUrl;
            shareOrder.url = url;
            shareOrder.setHandler(shareHandler);
            mShareDialog.setShareOrder(shareOrder);
            // If the dialog is already showing, only its share order is replaced.
            if (!mShareDialog.isShowing()) {
                mShareDialog.show();
            }
        }
    }
}
