/*
 * Shows the user's cards in a pull-to-refresh list, fetched 20 at a time. loadFirstPage resets
 * pageIndex to 1 and sends UserCardListTask to MyCardCallback. loadNextPage requests the current
 * pageIndex through MyCardRetryCallback, whose results MyCardDataRunnable appends to cards before
 * notifying cardAdapter. showLoadState switches between the success, empty and no-network layouts,
 * and the footer's retry row issues a new load.
 */
package com.mireno.game.card.activity;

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

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import card.ui.UserCardHolder;
import com.cyneno.RequestManager;
import loadmore.LoadMoreView;
import store.request.UserCardListTask;

import java.util.ArrayList;
import java.util.List;

public class MyCardActivity extends BaseActivity {
    private LinearLayout pageEmptyLayout;
    private LinearLayout noDataLayout;
    private LinearLayout loadingLayout;
    private LoadingView loadingView;
    private LinearLayout noWifiLayout;
    private TextView refreshText;
    private LinearLayout successLayout;

    private BasicActionBar actionBar;

    /**
     * Backing list of cardAdapter. Pages are appended to it, and the adapter is notified after
     * each change.
     */
    List cards = new ArrayList();
    CardListAdapter cardAdapter;

    /**
     * pageIndex is 1-based; loadFirstPage resets it, and loadNextPage sends whatever value it
     * holds.
     */
    public int pageSize = 20;
    public int pageIndex = 1;

    /**
     * Total card count, which MyCardDataRunnable compares with pageSize times pageIndex to decide
     * hasMore.
     */
    int totalCount;
    /**
     * May be null; showFooterRetry does nothing until it is set.
     */
    LoadMoreView footer;

    boolean hasMore = true;

    RefreshListView refreshListView;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_card);

        actionBar = (BasicActionBar) super.findViewById(R.id.basic_actionbar);
        pageEmptyLayout = (LinearLayout) super.findViewById(R.id.ll_page_empty_view_notitle);
        noDataLayout = (LinearLayout) super.findViewById(R.id.ll_nodata_notitle);
        loadingLayout = (LinearLayout) super.findViewById(R.id.ll_loading_notitle);
        loadingView = (LoadingView) super.findViewById(R.id.loading_data);
        noWifiLayout = (LinearLayout) super.findViewById(R.id.ll_nowifi_notitle);
        refreshText = (TextView) super.findViewById(R.id.tv_check_fresh_notitle);

        ImageView emptyIcon = (ImageView) super.findViewById(R.id.iv_nodata_icon_notitle);
        emptyIcon.setImageResource(R.mipmap.defalt_money);

        TextView emptyText = (TextView) super.findViewById(R.id.tv_nodata_tishi);
        emptyText.setText(getResources().getString(R.string.game_nomal_card_tip));


        refreshListView = (RefreshListView) findViewById(R.id.lv_rlv);
        successLayout = (LinearLayout) super.findViewById(R.id.ll_success);
    }

    @Override
    public void initData() {
        // The first request goes out before the refresh and scroll listeners are attached.
        loadFirstPage();

        refreshListView.setOnRefreshListener(new MyCardRefreshListener(this));
        refreshListView.setOnScrollListener(new MyCardScrollListener(this));
    }

    final void loadFirstPage() {
        loadingView.setOpenLoadingAnimation();
        pageIndex = 1;
        UserCardListTask task = new UserCardListTask(new MyCardCallback(this,this),pageIndex,pageSize);
        RequestManager.getInstance().execute(task);
    }

    /**
     * Does nothing until footer is set. Otherwise it wires the retry click before showing
     * state 1.
     */
    final void showFooterRetry() {
        if (footer != null) {
            // setOnClickListener replaces any earlier listener, so repeated calls keep a single
            // retry handler.
            footer.getRetryContainer().setOnClickListener(new MyCardFilterClickListener(this));
            footer.showState(LoadMoreView.STATE_RETRY, 0);
        }
    }

    /**
     * Unlike loadFirstPage, this neither changes pageIndex nor starts the loading animation.
     */
    final void loadNextPage() {
        UserCardListTask task = new UserCardListTask(new MyCardRetryCallback(this,this), pageIndex, pageSize);
        RequestManager.getInstance().execute(task);
    }

    // 0: no data, 1: success, 2: network failure
    @SuppressLint("WrongConstant")
    void showLoadState(final int state) {
        // Each of the three states ends the pull-to-refresh indicator and stops the loading
        // animation; any other value changes nothing.
        switch (state) {
            case 1:
                pageEmptyLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                loadingView.setCloseLoadingAnimation();
                refreshListView.onRefreshComplete();
                break;
            case 2:
                refreshListView.onRefreshComplete();
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingView.setCloseLoadingAnimation();
                noWifiLayout.setVisibility(View.VISIBLE);
                break;
            case 0:
                refreshListView.onRefreshComplete();
                noWifiLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                loadingView.setCloseLoadingAnimation();
                noDataLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        refreshText.setOnClickListener(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.tv_check_fresh_notitle:
                // Shows the loading layout, hides the no-network layout and reloads from page 1.
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setOpenLoadingAnimation();
                noWifiLayout.setVisibility(View.GONE);
                loadFirstPage();
                break;
            default:
                break;
        }
        // Every click also reaches the base class after the switch.
        super.onClick(view);
    }

    /**
     * Builds a UserCardHolder for each row. hasMore returns true in every case, regardless of the
     * activity's hasMore field.
     */
    class CardListAdapter  extends LoadMoreAdapter {
        CardListAdapter(List list, AbsListView listView) {
            super(list, listView);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new UserCardHolder();
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }
}
