/*
 * Activity that shows a web page described by a WebDataBean passed in the launching intent under
 * "WebDataBean". initView reads the bean and sets the action bar title and the optional right-hand
 * text. initData loads the URL, installs LoadUrlWebViewClient and exposes WebJsBridge to the
 * page's JavaScript as "clientObj". The page's share call shows a share dialog and then reports
 * the share to the server through ShareResultCallback, and gotoUrl opens another instance of this
 * activity. initData, initListener and onClick all rely on the webData and actionBar fields that
 * initView sets.
 */
package com.mireno.game.base.webactivity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.http.bean.WebDataBean;
import com.mireno.game.my.activity.MyShareRecordActivity;
import com.cyneno.RequestManager;

import app.ui.dialog.AppUtil;
import http.HttpCallback;
import session.UserSession;
import requests.SharePushRequest;
import ui.share.ShareDialog;

import java.util.ArrayList;
import java.util.List;

public class BasicNomalWebActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private TextView titleView;
    private LinearLayout contentLayout;
    private WebView webView;
    private WebDataBean webData;

    @Override
    public void initView() {
        setContentView(R.layout.activity_basic_nomal_web);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        webView = (WebView) findViewById(R.id.wv_awads_activity);
        // The extra must be present: without it webData is null, and the next line fails.
        webData = (WebDataBean) getIntent().getSerializableExtra("WebDataBean");
        // Concatenating with "" turns a null title into the text "null" rather than passing null.
        actionBar.setActionBarTitle(webData.getTitle() + "");
        // Right text appears only when rightType is at least 1 and type is 1. For example,
        // rightType 1 with type 1 shows rightName, while rightType 2 with type 0 shows an empty
        // string.
        actionBar.setRightTextTitle(webData.getRightType() >= 1 ? (webData.getType() == 1 ? webData.getRightName() + "" : "") : "");

    }

    @Override
    public void initData() {
        String url = webData.getUrl() + "";
        webView.loadUrl(url);
        webView.setWebViewClient(new LoadUrlWebViewClient(BasicNomalWebActivity.this));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        WebJsBridge customJsInterface = new WebJsBridge(this);
        webView.addJavascriptInterface(customJsInterface, JS_BRIDGE_NAME);

    }

    private void requestActivityDetail() {
        // The report is sent only for a positive activity id. It is sent on every share call from
        // the page, whether or not the user finished sharing.
        if (webData != null && webData.getActivtyId() > 0) {
            HttpCallback httpCallback = new ShareResultCallback(this, this);
            SharePushRequest request = new SharePushRequest(httpCallback, webData.getActivtyId());
            RequestManager.getInstance().execute(request);
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        actionBar.setOnRightTextClickListener(this);
    }

    private static final String JS_BRIDGE_NAME = "clientObj";

    public class WebJsBridge {
        private Context context;
        /**
         * Raw list to which GotoUrlRunnable adds one KeyValuePair for each gotoUrl call; nothing
         * shown removes entries.
         */
        List pendingPairs = new ArrayList();
        private ShareDialog shareDialog;

        public WebJsBridge(Context c) {
            this.context = c;
        }

        /**
         * 分享数据及回调
         *
         * @param title
         * @param desc
         * @param dir
         * @param url
         */
        @JavascriptInterface
        public void share(String title, String desc, String dir, String url) {
            // shareType 1 uses the callback variant, which also passes the activity and store ids;
            // any other value does a plain share.
            switch (webData.getShareType()) {
                case 1:
                    AppUtil.shareWithCallback(BasicNomalWebActivity.this, title, desc, url, dir, webData.getActivtyId(), webData.getStoreId());
                    break;
                default:
                    AppUtil.share(BasicNomalWebActivity.this, title, desc, url, dir);
                    break;
            }
            requestActivityDetail();
        }


        /**
         * 获取用户Id
         */
        @JavascriptInterface
        public int getUserId() {
            return UserSession.getInstance().getUserId();
        }

        @JavascriptInterface
        public synchronized void goback() {
            webView.post(new GobackRunnable(this));
        }

        /**
         * 打开新的页面
         */
        @JavascriptInterface
        public void gotoUrl(String url, String jsonParams) {
            // Posting moves the activity start from the JavaScript thread onto the WebView's
            // thread.
            webView.post(new GotoUrlRunnable(this, url, jsonParams));
        }

        /**
         * 所属的Activity
         */
        BasicNomalWebActivity getActivity() {
            // Lets runnables in other classes reach the outer activity, including to create inner
            // KeyValuePair instances.
            return BasicNomalWebActivity.this;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_text:
                // Opens the share-record screen only when rightType is 1 and type is 1. This is
                // narrower than initView, which shows the text for any rightType of at least 1
                // when type is 1.
                if (webData.getRightType() >= 1) {
                    //1、分享记录界面
                    switch (webData.getRightType()) {
                        case 1:
                            if (webData.getType() == 1) {
                                Intent recordIntent = new Intent(this, MyShareRecordActivity.class);
                                recordIntent.putExtra("storeId", webData.getStoreId());
                                recordIntent.putExtra("storename", webData.getStoreName());
                                recordIntent.putExtra("activityId", webData.getActivtyId());
                                startActivity(recordIntent);
                            }
                            break;

                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
        // Runs for every click after the local handling, including after finish().
        super.onClick(v);
    }

    /**
     * @Description: 参数包装类
     */

    class KeyValuePair {
        private String key;
        private String value;

        /**
         * Holds one url and params pair from gotoUrl; the key is the URL.
         */
        public KeyValuePair(String k, String v) {
            this.value = v;
            this.key = k;
        }

    }

}
