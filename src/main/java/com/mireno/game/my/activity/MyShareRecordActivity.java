/*
 * Shows one store's promotion record as two tabs that share a single RefreshListView: invited
 * people (RecRecordRequest) and reward red packets (RedPacketsRequest). Each tab keeps its own
 * item list and page counter, while pageSize, footer, hasMore and the page-state panels are
 * shared. Selecting a tab restyles both tab labels, sets a newly built adapter over that tab's
 * list on the view, resets the tab's page to 1 and requests it. The callback and listener objects
 * receive this activity and report back through showState, showPeopleCount and showBoundsAmount.
 * The storeId and activityId from the intent go into every request.
 */
package com.mireno.game.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.RecommendFriendItem;
import app.adapter2.RedBonusItemHolder;
import app.api.RecRecordRequest;
import app.api.RedPacketsRequest;
import app.ui.dialog.AppUtil;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RefreshListView;
import com.cyneno.RequestManager;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广记录
 *
 */

public class MyShareRecordActivity extends BaseActivity {

    private BasicActionBar actionBar;

    RefreshListView listView;//推广记录列表
    private LinearLayout pagerLayout;
    private LinearLayout noWifiLayout;
    private LinearLayout loadingLayout;
    private LinearLayout noDataLayout;
    private LinearLayout successLayout;
    PeopleAdapter peopleAdapter;

    LoadMoreView footer;
    public int pageSize = 20;
    public int pageNumber = 1;
    /**
     * Items for the people tab. Every PeopleAdapter built by loadPeopleFirstPage wraps this same
     * list.
     */
    List peopleItems = new ArrayList<>();
    boolean hasMore = true;
    int peopleTotal;
    int boundsTotal;

    /**
     * Separate page counter for the bounds tab, so switching tabs leaves the people tab's
     * pageNumber as it was.
     */
    public int boundsPageNumber = 1;
    BoundsAdapter boundsAdapter;
    /**
     * Items for the bounds tab. Every new BoundsAdapter wraps this list.
     */
    List boundsItems = new ArrayList<>();

    /**
     * Becomes true after the people tab is tapped and false after the bounds tab is tapped. The
     * refresh button does not change it.
     */
    public boolean isPeopleTab = true;
    private int activityId;//活动id
    private int storeId;//店铺id
    private TextView refreshText;
    private LoadingView loadingView;
    private View headerView;
    private TextView peopleCountText;
    private TextView boundsText;
    private LinearLayout boundsTab;
    private TextView boundsTabText;
    private LinearLayout peopleTab;
    private TextView peopleTabText;

    @Override
    public void initView() {
        setContentView(R.layout.activity_my_recommendation_record);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        listView = (RefreshListView) findViewById(R.id.rv_recommend_jv);//推广记录列表
        pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        TextView tishi = (TextView) findViewById(R.id.tv_simple_tishi);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        tishi.setText(getResources().getString(R.string.game_no_recommend_shop));
        refreshText = (TextView) findViewById(R.id.tv_simple_fresh);
        Intent intent = getIntent();
        // storeId and activityId default to 0 when their extras are missing, and both request
        // types receive them unchanged.
        storeId = intent.getIntExtra("storeId", 0);
        String name = intent.getStringExtra("storename");
        activityId = intent.getIntExtra("activityId", 0);
        // headerView is null on the first call, so the header is inflated once and added above the
        // list. The tab views and counters are looked up inside the header, so they scroll with
        // the list.
        if (headerView == null) {
            headerView = View.inflate(AppUtil.getAppContext(), R.layout.headview_my_recommend_item, null);
            listView.addHeaderView(headerView);
        }
        successLayout = (LinearLayout) findViewById(R.id.ll_recommend_success);
        TextView shopname = (TextView) headerView.findViewById(R.id.tv_shop_name);
        peopleTab = (LinearLayout) headerView.findViewById(R.id.ll_my_recommend_people);
        boundsTab = (LinearLayout) headerView.findViewById(R.id.ll_my_get_red_bounds);
        peopleCountText = (TextView) headerView.findViewById(R.id.tv_recommend_people);
        boundsText = (TextView) headerView.findViewById(R.id.tv_my_get_bounds);
        peopleTabText = (TextView) headerView.findViewById(R.id.tv_myfriend);
        boundsTabText = (TextView) headerView.findViewById(R.id.tv_my_red_bounds);
        shopname.setText(name);
        // These 0 placeholders stay until the callbacks deliver the real totals.
        showBoundsAmount(0.0);
        showPeopleCount("0");
    }

    @Override
    public void initData() {
        // The people tab is selected first, which also requests its first page, before the refresh
        // and scroll listeners are attached.
        selectPeopleTab();//默认是展示推广人数
        listView.setOnRefreshListener(new ShareRecordRefreshListener(this));
        listView.setOnScrollListener(new ShareRecordScrollListener(this));
    }

    /**
     * 加载首页
     */
    final void loadPeopleFirstPage() {
        loadingView.setOpenLoadingAnimation();
        // A new adapter is set on every call, so the list switches from the bounds adapter back to
        // the people list.
        peopleAdapter = new PeopleAdapter(peopleItems, listView);
        listView.setAdapter(peopleAdapter);
        pageNumber = 1;
        RecRecordRequest request = new RecRecordRequest(new ShareRecordFirstPageCallback(this, this, toastHelper), pageNumber, pageSize, activityId, storeId);
        RequestManager.getInstance().execute(request);
    }

    /**
     * 加载更多
     */
    final void loadPeopleMore() {
        // Sends pageNumber as it is; this method does not advance it.
        RecRecordRequest request = new RecRecordRequest(new ShareRecordPageCallback(this, this, toastHelper), pageNumber, pageSize, activityId, storeId);
        RequestManager.getInstance().execute(request);
    }

    /**
     * 获取某个店铺的奖励红包集合（分页）
     */
    final void loadBoundsFirstPage() {
        loadingView.setOpenLoadingAnimation();
        boundsAdapter = new BoundsAdapter(boundsItems, listView);
        listView.setAdapter(boundsAdapter);
        boundsPageNumber = 1;
        // Uses the same pageSize as the people tab, but its own boundsPageNumber.
        RedPacketsRequest request = new RedPacketsRequest(new ShareRecordNextCallback(this, this, toastHelper), boundsPageNumber, pageSize, activityId, storeId);
        RequestManager.getInstance().execute(request);
    }

    /**
     * 加载下一页
     */
    final void loadBoundsMore() {
        // Sends boundsPageNumber unchanged, so it must be advanced before this call to get a new
        // page.
        RedPacketsRequest request = new RedPacketsRequest(new ShareRecordLoadMoreCallback(this, this, toastHelper), boundsPageNumber, pageSize, activityId, storeId);
        RequestManager.getInstance().execute(request);
    }

    final void setupFooter() {
        if (footer != null) {
            // Retry taps go to ShareRecordTabClickListener, and the footer then shows its retry
            // state. Without a footer, nothing happens.
            footer.getRetryContainer().setOnClickListener(new ShareRecordTabClickListener(this));
            footer.showState(Integer.valueOf(LoadMoreView.STATE_RETRY), 0);
        }
    }

    @Override
    public void initListener() {
        actionBar.setOnBackClickListener(this);
        peopleTab.setOnClickListener(this);
        boundsTab.setOnClickListener(this);
        refreshText.setOnClickListener(this);
    }

    /**
     * 奖励红包TAB被选中
     */
    private void selectBoundsTab() {
        boundsTabText.setTextColor(getResources().getColor(R.color.dwds_color_push_icon_font_select));
        peopleTabText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
        boundsTabText.setBackground(getResources().getDrawable(R.drawable.bottom_select_border_style));//更改底部选中线
        peopleTabText.setBackground(null);
        loadBoundsFirstPage();
    }

    /**
     * 推广人数TAB被选中
     */
    private void selectPeopleTab() {
        peopleTabText.setTextColor(getResources().getColor(R.color.dwds_color_push_icon_font_select));
        boundsTabText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check1));
        peopleTabText.setBackground(getResources().getDrawable(R.drawable.bottom_select_border_style));//更改底部选中线
        boundsTabText.setBackground(null);
        loadPeopleFirstPage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn://返回
                finish();
                break;
            case R.id.ll_my_recommend_people://本店推广人数
                selectPeopleTab();
                isPeopleTab = true;
                break;
            case R.id.ll_my_get_red_bounds://本店获得奖励
                selectBoundsTab();
                isPeopleTab = false;
                break;
            case R.id.tv_simple_fresh://重新加载
                // Whichever tab is shown, this reloads the first page of the people tab.
                loadingLayout.setVisibility(View.VISIBLE);//加载中
                noWifiLayout.setVisibility(View.GONE);
                loadingView.setOpenLoadingAnimation();
                loadPeopleFirstPage();
                break;
        }
        // Runs for every click, after the matching case above.
        super.onClick(v);
    }

    /**
     * 我的推广人数
     */
    final void showPeopleCount(String count) {
        // Colours characters 0 to count.length(), so the format string must begin with the count.
        // For example, count "12" colours the first two characters.
        String person = AppUtil.getAppResources().getString(R.string.game_nomal_also_recommend_people_number);
        person = String.format(person, count);
        peopleCountText.setText(person);
        AppUtil.setColorSpan(peopleCountText, getResources().getColor(R.color.dwds_color_push_icon_font_select), 0, count.length());
    }

    /**
     * 通过分享获得的奖励红包总额
     */
    void showBoundsAmount(double price) {
        // The colour span skips one leading character and then covers the amount. If formatDecimal
        // gives "3.5", characters 1 to 4 are coloured, so the format string must have exactly one
        // character before the amount.
        String bounds = AppUtil.formatDecimal(price);
        String money = AppUtil.getAppResources().getString(R.string.game_nomal_also_recommend_get_bounds);
        money = String.format(money, bounds);
        boundsText.setText(money);
        AppUtil.setColorSpan(boundsText, getResources().getColor(R.color.dwds_color_push_icon_font_select), 1, bounds.length() + 1);
    }

    /**
     * 按加载结果切换界面：0 无数据，1 成功，2 网络出错
     */
    void showState(int state) {
        // State 0 means no data, 1 means loaded and 2 means a network error; other values reach
        // default and change nothing. Every handled case ends the pull-to-refresh and stops the
        // loading animation. Only case 1 hides pagerLayout and shows the success layout.
        switch (state) {
            case 0:
                listView.onRefreshComplete();
                noWifiLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                loadingView.setCloseLoadingAnimation();
                break;
            case 1:
                pagerLayout.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                listView.onRefreshComplete();
                loadingView.setCloseLoadingAnimation();
                break;
            case 2:
                listView.onRefreshComplete();
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.VISIBLE);
                loadingView.setCloseLoadingAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * Adapter for the people tab that creates RecommendFriendItem rows over the list it was given.
     * Its hasMore always returns true.
     */
    class PeopleAdapter extends LoadMoreAdapter {

        private List items;

        public PeopleAdapter(List items, AbsListView absListView) {
            super(items, absListView);
            this.items = items;
        }

        @Override
        public BindableHolder createItemHolder() {
            return new RecommendFriendItem(items);
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }

    /**
     * Adapter for the bounds tab that creates RedBonusItemHolder rows over its list. Its hasMore
     * always returns true.
     */
    class BoundsAdapter extends LoadMoreAdapter {

        private List items;

        public BoundsAdapter(List items, AbsListView absListView) {
            super(items, absListView);
            this.items = items;
        }

        @Override
        public BindableHolder createItemHolder() {
            return new RedBonusItemHolder(items);
        }

        @Override
        public boolean hasMore() {
            return true;
        }
    }
}
