/*
 * Shows a paged list of consumption records for one card's store, fetched with ConsumeHistoryTask
 * at pageSize rows per page. loadFirstPage starts a request whose callback posts a task that
 * refills records and builds the adapter. The scroll listener raises pageIndex and calls
 * loadNextPage, whose task appends rows. showState picks the empty, list or error view and marks
 * the fragment idle again, which lets the next first-page load start.
 */
package com.mireno.game.card.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import loadmore.LoadMoreView;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.ui.dialog.AppUtil;
import card.ui.CardHistoryHolder;
import store.request.ConsumeHistoryTask;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class RecordsConsumptionFragment extends BaseFragment implements View.OnClickListener {


    /**
     * 业务数据
     */
    RefreshListView listView;
    /**
     * Total from the latest first-page response; next-page tasks compare it with pageSize *
     * pageIndex to stop paging.
     */
    int totalCount;
    LoadMoreView footer;
    RecordsConsumptionAdapter adapter;
    /**
     * The adapter wraps this same list object, so first-page tasks clear it and next-page tasks
     * append to it rather than replacing it.
     */
    List records = new ArrayList();
    public int pageSize = 20;
    /**
     * One-based; each first-page load resets it to 1, and the scroll listener raises it before
     * each next-page request.
     */
    public int pageIndex = 1;
    boolean hasMore = true;
    /**
     * False while a first-page request is pending, so loadFirstPage ignores further calls until
     * showState sets it back.
     */
    private boolean idle = true;
    private ShopCardInfoBean card;

    /**
     * 界面控件
     */

    private LinearLayout noDataLayout;

    private LinearLayout noWifiLayout;

    private RelativeLayout emptyLayout;

    private LinearLayout loadingLayout;

    private LoadingView loadingView;

    public RecordsConsumptionFragment() {
    }

    /**
     * card supplies the store id for every request; with the no-arg constructor it stays null and
     * loadFirstPage does nothing.
     */
    @SuppressLint("ValidFragment")
    public RecordsConsumptionFragment(ShopCardInfoBean mCard) {
        card = mCard;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.fragment_card_history_layout, container, false);

        listView = (RefreshListView) contentView.findViewById(R.id.r_listview);

        emptyLayout = (RelativeLayout) contentView.findViewById(R.id.rl_empty);

        noDataLayout = (LinearLayout) contentView.findViewById(R.id.ll_nodata);

        noWifiLayout = (LinearLayout) contentView.findViewById(R.id.ll_nowifi_notitle);

        ((TextView) contentView.findViewById(R.id.tv_simple_tishi)).setText(AppUtil.getAppResources().getString(R.string.game_nomal_cost_card_record_empty_tip));

        ((TextView) contentView.findViewById(R.id.tv_check_fresh_notitle)).setOnClickListener(this);

        loadingLayout = (LinearLayout) contentView.findViewById(R.id.ll_loading);

        loadingView = (LoadingView) contentView.findViewById(R.id.loading_data);


        return contentView;
    }

    @Override
    protected void initData() {
        listView.setOnRefreshListener(new RecordsConsumptionRefreshListener(this));
        listView.setOnScrollListener(new RecordsConsumptionScrollListener(this));
    }

    @Override
    public void initListener() {
        loadFirstPage();
    }

    @SuppressLint("WrongConstant")
    final void loadFirstPage() {

        // A refresh during a pending first-page request, or a missing card, starts nothing.
        if (idle && card != null) {
            loadingLayout.setVisibility(View.VISIBLE);
            noWifiLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadingView.setOpenLoadingAnimation();
            idle = false;

            // Reset so that a refresh after paging starts over, and so the retry listener sees
            // page 1 if this request fails.
            pageIndex = 1;
            ConsumeHistoryTask request = new ConsumeHistoryTask(new RecordsConsumptionFirstPageCallback(this, AppUtil.getAppContext()), pageIndex, pageSize, card.getStore_id());
            RequestManager.getInstance().execute(request);
        }
    }

    /**
     * Called after a failed request, it wires the footer's retry area to reload the page in
     * pageIndex. It does nothing until a first page has built an adapter.
     */
    final void setupFooter() {
        if (footer != null) {
            footer.getRetryContainer().setOnClickListener(new RecordsConsumptionRetryListener(this));
            footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
        }
    }

    /**
     * Requests the page pageIndex already names, and the caller advances it. It checks neither
     * idle nor card and shows no loading view.
     */
    final void loadNextPage() {
        ConsumeHistoryTask request = new ConsumeHistoryTask(new RecordsConsumptionNextPageCallback(this, AppUtil.getAppContext()), pageIndex, pageSize, card.getStore_id());
        RequestManager.getInstance().execute(request);
    }

    /**
     * 0 shows the empty-data view, 1 the list, and 2 the layout held in noWifiLayout; any other
     * value only runs the shared tail.
     */
    @SuppressLint("WrongConstant")
    void showState(int what) {
        switch (what) {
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
        }
        // Every state ends any pull-to-refresh, hides the loading view and sets idle, so each
        // first-page result or failure frees loadFirstPage.
        listView.onRefreshComplete();

        loadingLayout.setVisibility(View.GONE);

        loadingView.setCloseLoadingAnimation();

        idle = true;
    }

    /**
     * Adapter over the shared records list, passing 1 to CardHistoryHolder for each row.
     */
    class RecordsConsumptionAdapter extends LoadMoreAdapter {

        RecordsConsumptionAdapter(List data, AbsListView lv) {
            super(data, lv);
        }

        @Override
        public boolean hasMore() {
            return true;
        }

        @Override
        public BindableHolder createItemHolder() {
            return new CardHistoryHolder(1);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_check_fresh_notitle:
                // Forces idle so the reload starts even while an earlier first-page request has
                // not answered.
                idle = true;
                loadFirstPage();
                break;
        }
    }
}
