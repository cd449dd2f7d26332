/*
 * Shows the user's recharge records as a paged list. requestRecords resets pageNumber to 1 and
 * sends a ChargeLogRequest for the first page, while loadMoreRecords sends a ChargeLogRequest with
 * the current pageNumber and pageSize through RechargeRecordNextCallback. The callbacks and the
 * refresh and scroll listeners each receive this activity, and the package-visible fields records,
 * totalCount, hasMore, listAdapter and footer are there for that code to use. showState switches
 * the layout between the no-data, content and no-network views, and tapping the refresh text runs
 * the first-page request again.
 */
package com.mireno.game.my.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.api2.ChargeLogRequest;
import items.SpendLogItem;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordActivity extends BaseActivity {
    private BasicActionBar actionBar;
    private LinearLayout emptyView;
    private LinearLayout noDataView;
    private LinearLayout loadingView;
    private LoadingView loadingAnimView;
    RefreshListView listView;
    int totalCount;
    List records = new ArrayList();
    /**
     * Number of rows requested on every page, sent unchanged with each ChargeLogRequest.
     */
    public int pageSize = 20;
    private LinearLayout noWifiView;
    private TextView freshText;
    /**
     * The page to send. requestRecords always resets it to 1, and loadMoreRecords sends whatever
     * it holds without changing it.
     */
    public int pageNumber = 1;
    boolean hasMore = true;
    RechargeRecordAdapter listAdapter;
    private LinearLayout successView;
    LoadMoreView footer;

    @Override
    public void initView() {
        setContentView(R.layout.activity_recharge_record);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        emptyView = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);
        noDataView = (LinearLayout) findViewById(R.id.ll_nodata_notitle);
        loadingView = (LinearLayout) findViewById(R.id.ll_loading_notitle);
        loadingAnimView = (LoadingView) findViewById(R.id.loading_data);
        noWifiView = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
        freshText = (TextView) findViewById(R.id.tv_check_fresh_notitle);
        ImageView icon = (ImageView) findViewById(R.id.iv_nodata_icon_notitle);
        // The shared empty-page views get a recharge-specific icon and tip here.
        icon.setImageResource(R.mipmap.defalt_money);
        TextView tishi = (TextView) findViewById(R.id.tv_nodata_tishi);
        tishi.setText(getResources().getString(R.string.game_nomal_recharge_tip));

        listView = (RefreshListView) findViewById(R.id.lv_rlv);
        successView = (LinearLayout) findViewById(R.id.ll_success);
    }

    @Override
    public void initData() {
        // The first page is requested before the pull-to-refresh and scroll listeners are
        // attached.
        requestRecords();
        listView.setOnRefreshListener(new RechargeRecordRefreshListener(this));
        listView.setOnScrollListener(new RechargeRecordScrollListener(this));
    }

    final void requestRecords() {
        // The loading animation starts on every first-page request, including pull-to-refresh and
        // the retry text. Each state handled by showState closes it again.
        loadingAnimView.setOpenLoadingAnimation();
        pageNumber = 1;
        ChargeLogRequest request = new ChargeLogRequest(new RechargeRecordFirstPageCallback(this,this),pageNumber,pageSize);
        RequestManager.getInstance().execute(request);
    }

    /**
     * Does nothing while footer is null. Once it is set, its retry container gets a click
     * listener and the footer is put into a state.
     */
    final void setupFooter() {
        if(footer != null) {
            footer.getRetryContainer().setOnClickListener(new RechargeRecordTabClickListener(this));
            footer.showState(LoadMoreView.STATE_RETRY, 0);
        }
    }

    final void loadMoreRecords() {
        // This method does not advance pageNumber, so the page that should come next must already
        // be stored there before it is called.
        ChargeLogRequest request = new ChargeLogRequest(new RechargeRecordNextCallback(this,this),pageNumber,pageSize);
        RequestManager.getInstance().execute(request);
    }

    @SuppressLint("WrongConstant")
    void showState(int state) {
        switch (state) {
            case 0:
                listView.onRefreshComplete();
                noWifiView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingAnimView.setCloseLoadingAnimation();
                noDataView.setVisibility(View.VISIBLE);
                break;
            case 1:
                emptyView.setVisibility(View.GONE);
                successView.setVisibility(View.VISIBLE);
                loadingAnimView.setCloseLoadingAnimation();
                listView.onRefreshComplete();
                break;
            case 2:
                listView.onRefreshComplete();
                noDataView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                loadingAnimView.setCloseLoadingAnimation();
                noWifiView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        freshText.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.tv_check_fresh_notitle:
                // Shows the loading view and hides the no-network view before the request goes
                // out. The screen keeps showing progress until a later showState call replaces it.
                loadingView.setVisibility(View.VISIBLE);
                loadingAnimView.setOpenLoadingAnimation();
                noWifiView.setVisibility(View.GONE);
                requestRecords();
                break;
        }
        super.onClick(v);
    }

    /**
     * Builds each row as a SpendLogItem. hasMore always returns true, and it is independent of the
     * activity's own hasMore field.
     */
    class RechargeRecordAdapter extends LoadMoreAdapter{

        RechargeRecordAdapter(List items, AbsListView listView) {
            super(items, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new SpendLogItem();
        }
        @Override
        public boolean hasMore() {
            return true;
        }
    }
}
