/*
 * Shows one message in a WebView, using the URL and title passed in the launching intent. On start
 * it posts value 21 on the message bus and loads the page. When a non-zero notice_id was passed,
 * it also sends UpdatePersonMessageRequest with that id and the flag. The back button finishes the
 * activity through BasicActionBar.
 */
package com.mireno.game.my.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.api.UpdatePersonMessageRequest;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * 消息详情
 *
 */

public class MyMessageDetailsActivity extends BaseActivity {

    private BasicActionBar actionBar;
    private WebView webView;
    private String url;
    private int flag;
    private int noticeId;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_message_details);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        webView = (WebView) findViewById(R.id.wv_news_detail);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // flag and noticeId default to 0 when their extras are absent. A noticeId of 0 later skips
        // the update request.
        flag = intent.getIntExtra("flag", 0);
        noticeId = intent.getIntExtra("notice_id", 0);
        url = intent.getStringExtra("url");
        // An empty or missing title keeps the action bar's default title.
        if (!StringUtil.isEmptyOrNull(title)){
            actionBar.setActionBarTitle(title);
        }
    }

    @Override
    public void initData() {
        MessageBus.getInstance().post(new ValueHolder(21));
        webView.loadUrl(url);
        webView.setWebViewClient(new MyMessageDetailsWebViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);//webView设置为支持javascript
        // Cached content is used when present; otherwise the page comes from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        if (noticeId != 0){
            loadNoticeDetail(flag, noticeId);
        }
    }

    private void loadNoticeDetail(int flag, int noticeId){
        UpdatePersonMessageRequest request = new UpdatePersonMessageRequest(new MyMessageDetailsCallback(this, this),flag,noticeId);
        RequestManager.getInstance().execute(request);
    }
    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn://返回
                BasicActionBar.finishActivitySafely(this);
                break;
        }
        // Runs for every click, including after the back case has been handled.
        super.onClick(v);
    }

}
