/*
 * Shows a paged list of spend log records that are requested with a final argument of 1, pageSize
 * records at a time. requestFirstPage, guarded by idle, resets pageIndex to 1 and hands the result
 * to PutCoinLoadCallback, whose task rebuilds items and the adapter. Scrolling to the bottom
 * raises pageIndex and calls requestNextPage, whose PutCoinPageCallback appends the next page.
 * Every first-page outcome ends in showState, which hides the loading views and sets idle back to
 * true. items, totalCount, hasMore, footer and pageIndex are shared with the helper classes
 * through package access.
 */
package com.mireno.game.my.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.api2.SpendLogRequest;
import app.ui.dialog.AppUtil;
import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import items.SpendLogLocalItem;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 投币记录
 */
public class PutCoinFragment extends BaseFragment implements View.OnClickListener {

    RefreshListView listView;
    private LoadingView loadingView;
    private LinearLayout loadingLayout;
    private LinearLayout noDataLayout, noWifiLayout;
    private RelativeLayout emptyLayout;

    public PutCoinFragment() {
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both record fragments use this same layout; only the tip text set below differs.
        View view = inflater.inflate(R.layout.fragment_return_ticket_pager, container, false);

        listView = (RefreshListView)view.findViewById(R.id.r_listview);
        emptyLayout = (RelativeLayout)view.findViewById(R.id.rl_empty);

        noDataLayout = (LinearLayout)view.findViewById(R.id.ll_nodata);
        TextView tv_simple_tishi = (TextView)view.findViewById(R.id.tv_simple_tishi);
        tv_simple_tishi.setText(AppUtil.getAppResources().getString(R.string.game_nomal_put_coin_recoder_tip));

        noWifiLayout = (LinearLayout)view.findViewById(R.id.ll_nowifi_notitle);
        TextView tv_check_fresh = (TextView)view.findViewById(R.id.tv_check_fresh_notitle);
        // The retry text in the no-network view goes to onClick, which forces idle to true before
        // requesting again.
        tv_check_fresh.setOnClickListener(this);
        loadingLayout = (LinearLayout)view.findViewById(R.id.ll_loading);
        loadingView = (LoadingView)view.findViewById(R.id.loading_data);
        return view;
    }

    @Override
    protected void initData() {
        // Pull-to-refresh reloads page one, and the scroll listener loads later pages from the
        // bottom of the list.
        listView.setOnRefreshListener(new PutCoinRefreshListener(this));
        listView.setOnScrollListener(new PutCoinScrollListener(this));
    }


    /**
     * The adapter receives this same list. The first-page task clears and refills it, and the page
     * task appends to it.
     */
    List items = new ArrayList();
    PutCoinListAdapter adapter;

    /**
     * pageIndex is 1-based. The page task treats pageSize * pageIndex as the number already
     * loaded, for example 20 * 2 = 40.
     */
    public int pageSize = 20;
    public int pageIndex = 1;
    /**
     * Set from the first-page response's getPage value.
     */
    int totalCount;
    /**
     * Stays null until a first page with records has built an adapter, which is why bindFooter
     * checks it.
     */
    LoadMoreView footer;

    boolean hasMore = true;

    @Override
    public void initListener() {
        requestFirstPage();
    }

    /**
     * False while a first-page request is pending, so repeated refreshes send one request;
     * showState sets it back to true.
     */
    private boolean idle = true;

    @SuppressLint("WrongConstant")
    final void requestFirstPage()
    {
        if (idle)
        {
            loadingLayout.setVisibility(View.VISIBLE);
            noWifiLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadingView.setOpenLoadingAnimation();
            idle = false;

            // pageIndex stays 1 after a failed reload, so the retry listener knows to repeat the
            // first page.
            pageIndex = 1;
            // The final argument 1 is what sets this request apart from the return-ticket
            // fragment's, which passes 2.
            SpendLogRequest request = new SpendLogRequest(new PutCoinLoadCallback(this, AppUtil.getAppContext()), pageIndex, pageSize, 1);
            RequestManager.getInstance().execute(request);
        }
    }

    final void bindFooter()
    {
        // 加载失败时，调用此方法更新Footer的状态
        if (footer != null)
        {
            // 加载下一页失败后，点击Footer会重试加载
            footer.getRetryContainer().setOnClickListener(new PutCoinRefreshClickListener(this));
            // After a failed load the footer shows its retry state, and a tap on it goes to
            // PutCoinRefreshClickListener.
            footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
        }
    }

    final void requestNextPage()
    {
        // Uses the pageIndex that the scroll listener has already raised; the idle guard does not
        // apply here.
        SpendLogRequest request = new SpendLogRequest(new PutCoinPageCallback(this, AppUtil.getAppContext(), toastHelper), pageIndex, pageSize, 1);
        RequestManager.getInstance().execute(request);
    }

    @SuppressLint("WrongConstant")
    void showState(int state) {
        switch (state)
        {
            case 0:
                emptyLayout.setVisibility(View.VISIBLE);
                noDataLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);

                break;
            case 1:
                emptyLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case 2:
                emptyLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.VISIBLE);

                break;
            default:
                break;
        }
        listView.onRefreshComplete();
        loadingLayout.setVisibility(View.GONE);
        loadingView.setCloseLoadingAnimation();
        idle = true;
    }


    /**
     * Rows are built as SpendLogLocalItem. hasMore returns true regardless of the fragment's
     * field, and the scroll listener makes the paging decisions from that field.
     */
    class PutCoinListAdapter extends LoadMoreAdapter {
        public PutCoinListAdapter(List items, AbsListView listView) {
            super(items, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new SpendLogLocalItem();
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_check_fresh_notitle:
                // Sets idle even if a request is pending, so a tap always sends a fresh first-page
                // request.
                idle = true;
                requestFirstPage();
                break;
            default:
                break;
        }
    }
}
