/*
 * Shows the user's personal messages as a paged list with pull-to-refresh. initView binds the
 * page-state panels and the list, and registers the activity on the message bus. initData requests
 * page 1 and attaches refresh and scroll listeners that are built around this activity. Each
 * PersonMessageRequest carries a callback that also holds this activity, which then switches
 * panels through showState and ends the refresh indicator. The paging state (pageNumber, pageSize,
 * hasMore, footer) is kept in fields shared with those helpers, and bus event 13 or the reload
 * button both start again from page 1.
 */
package com.mireno.game.my.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.MessageItem;
import app.api.PersonMessageRequest;
import app.api.ReadAllPersonMessageRequest;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表
 *
 */

public class MyMessageActivity extends BaseActivity implements EventListener{

    private BasicActionBar actionBar;
    private LinearLayout emptyLayout;
    private LinearLayout loadingLayout;
    private LinearLayout noDataLayout;
    private LinearLayout noWifiLayout;
    private LoadingView loadingView;
    private LinearLayout successLayout;
    /**
     * Backing list handed to every MessageItem holder that MessageAdapter creates.
     */
    List messages = new ArrayList<>();
    RefreshListView listView;

    int totalCount;
    /**
     * Page counter for PersonMessageRequest. loadFirstPage resets it to 1, but loadNextPage sends
     * it unchanged, so it must be advanced before the next page is requested.
     */
    public int pageNumber = 1;
    public int pageSize = 20;
    /**
     * Load-more footer. While it is null, setupFooter does nothing.
     */
    LoadMoreView footer;
    boolean hasMore = true;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_message);
        // This registration is paired with the removal in onDestroy, so onEvent receives bus
        // events only until the activity is destroyed.
        MessageBus.getInstance().addListener(this);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);//错误界面
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);//加载界面
        noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata_notitle);//信息为空
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);//网络错误
        TextView tvSimpleFresh = (TextView) findViewById(R.id.tv_check_fresh_notitle);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        tvSimpleFresh.setOnClickListener(this);
        successLayout = (LinearLayout) findViewById(R.id.ll_myMessage_success);
        listView = (RefreshListView) this.findViewById(R.id.lv_myMessage);
    }

    @Override
    public void initData() {
        // Page 1 is requested before the refresh and scroll listeners are attached.
        loadFirstPage();
        listView.setOnRefreshListener(new MyMessageRefreshListener(this));
        listView.setOnScrollListener(new MyMessageScrollListener(this));
    }

    /**
     * 加载首页
     */
    final void loadFirstPage() {
        loadingView.setOpenLoadingAnimation();
        pageNumber = 1;
        // The callback gets this activity and toastHelper so that it can report the result back.
        // Every page uses a pageSize of 20.
        PersonMessageRequest request = new PersonMessageRequest(new MyMessageLoadCallback(this, this, toastHelper), pageNumber, pageSize);
        RequestManager.getInstance().execute(request);
    }

    /**
     * createItemHolder reads this field each time it makes a holder, so each holder gets whatever
     * adapter is assigned at that moment.
     */
    MessageAdapter adapter;

    /**
     * 主界面展示
     */
    @SuppressLint("WrongConstant")
    void showState(int state) {
        // State 0 means no data, 1 means data is shown and 2 means a network error; any other
        // value changes nothing. Each handled case ends the list refresh and stops the loading
        // animation. Case 1 hides the whole emptyLayout, while cases 0 and 2 only swap the panels
        // listed under them.
        switch (state) {
            case 0://信息为空
                noDataLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);
                listView.onRefreshComplete();
                loadingView.setCloseLoadingAnimation();
                break;
            case 1://信息不为空
                emptyLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                loadingView.setCloseLoadingAnimation();
                break;
            case 2://网络连接出错
                noWifiLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
                listView.onRefreshComplete();
                loadingView.setCloseLoadingAnimation();
                break;
        }
    }

    /**
     * Load-more adapter that binds the given list to listView and creates MessageItem rows. Its
     * hasMore always returns true.
     */
    public class MessageAdapter extends LoadMoreAdapter {

        MessageAdapter(List models) {
            super(models, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new MessageItem(messages, adapter, MyMessageActivity.this);
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }

    final void setupFooter() {
        if (footer != null) {
            // A tap on the retry area goes to MyMessageTabClickListener, and the footer then
            // switches to its retry state.
            footer.getRetryContainer().setOnClickListener(new MyMessageTabClickListener(this));
            footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
        }
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Sends the current pageNumber as it is, with the same pageSize.
        PersonMessageRequest request = new PersonMessageRequest(new MyMessageMoreCallback(this, this, toastHelper), pageNumber, pageSize);
        RequestManager.getInstance().execute(request);
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        actionBar.setOnRightTextClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.right_text://全部已读
                markAllRead();
                break;
            case R.id.tv_check_fresh_notitle://重新加载
                // Shows the loading panel and hides the network-error panel before page 1 is
                // requested again.
                loadingLayout.setVisibility(View.VISIBLE);//加载中
                noWifiLayout.setVisibility(View.GONE);
                loadingView.setOpenLoadingAnimation();
                loadFirstPage();
                break;
        }
    }

    /**
     * 全部已读
     */
    private void markAllRead() {
        showToast("");
        // The read-all request reports through MyMessageRefreshCallback, which also receives this
        // activity.
        ReadAllPersonMessageRequest request = new ReadAllPersonMessageRequest(new MyMessageRefreshCallback(this, this, toastHelper));
        RequestManager.getInstance().execute(request);
    }

    @Override
    public void onEvent(ValueHolder valueHolder) {
        // Only value 13 is handled, and it reloads from page 1. Any other value is ignored.
        switch (valueHolder.getValue()) {
            case 13:
                loadFirstPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }
}
