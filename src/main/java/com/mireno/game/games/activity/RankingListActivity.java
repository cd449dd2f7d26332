/*
 * Shows a store's leaderboards as nine tabs: single-store win-coin and gold rankings plus guo (过店)
 * book-value rankings, each by day, week or month. Tab clicks set danShopSelected, winSelected and
 * timeTab, which loadSelectedTab turns into tabIndex, and applyTabParams derives dateType and
 * currencyType from tabIndex. Requests go out only when requestDanRanking or requestGuoRanking
 * receive false, as initData and the refresh listener do; tab changes pass true and only show the
 * refreshing state. Callback classes read tabIndex to choose which cached list to refill, and they
 * call bindMyRanking for the user's own row.
 */
package com.mireno.game.games.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.game.ui.RankingItemViewHolder;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextColorHelper;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.games.http.RankAllRequest;
import com.mireno.game.games.http.RankByStoreRequest;
import com.mireno.game.games.http.bean.RankAllBean;
import com.mireno.game.views.RefreshListView;
import com.mireno.game.views.RoundImageView;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import imageloader.ImageLoader;
import loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：排行榜
 */

public class RankingListActivity extends BaseActivity {

    private RoundImageView headImage;// 排行榜头像
    private TextView myNameText;//用户名字
    private TextView myCoinText;//我的币
    private TextView myRankingText;//排行
    private TextView myCouponText;//我的券
    private ImageView sexImage;//性别
    private TextView todayText;//今日
    private TextView weekText;//本周
    private TextView monthText;//本月
    private LinearLayout backLayout;//返回
    private LinearLayout shareLayout;//分享
    private LinearLayout screenConditionLayout;//筛选
    private LinearLayout twoRankingLayout;//2个排行榜
    private LinearLayout myCoinLayout, myCouponLayout, myMoneyLayout;//我的币,我的券，我的钱
    RelativeLayout myRankingLayout;//我的排行布局
    private TextView danShopText;//单店
    private TextView guoShopText;//过店

    private RelativeLayout winTipLayout;
    private RelativeLayout richTipLayout;
    private TextView myMoneyText;
    private ImageView leftLightImage;
    private ImageView rightLightImage;

    /**
     * Read by RankingRefreshListener to pick the single-store or guo request; true, the starting
     * value, means single-store.
     */
    boolean danShopSelected = true;
    private boolean winSelected = true;
    /**
     * The selected period is 0 for day, 1 for week and 2 for month. The single-store and guo views
     * each keep their own copy in winTimeTab and shopTimeTab, so switching views restores that
     * view's period.
     */
    private int timeTab = 0;
    /**
     * The win/gold choice, restored into winSelected when returning to the single-store view.
     */
    private boolean lastWinSelected = true;
    private int winTimeTab = 0;
    private int shopTimeTab = 0;

    /**
     * Shared with RankingRequestResultTask, which clears and refills the list for the current
     * tabIndex; each list is the backing list of the adapter built on it.
     */
    List winDayList = new ArrayList();//赢币日排行
    List winWeekList = new ArrayList();//赢币周排行
    List winMonthList = new ArrayList();//赢币月排行

    List richDayList = new ArrayList();//金币日排行
    List richWeekList = new ArrayList();//金币周排行
    List richMonthList = new ArrayList();//金币月排行

    List shopDayList = new ArrayList();//账面日排行
    List shopWeekList = new ArrayList();//账面周排行
    List shopMonthList = new ArrayList();//账面月排行

    /**
     * The user's own rank per tab, indexed by the tab constants 0 to 8. initData pre-fills it with
     * nine empty beans so that List.set by tabIndex has a slot.
     */
    List myRankingByTab = new ArrayList();

    /**
     * The current tab, one of the constants below. The result task reads it when the response
     * arrives rather than when the request is sent, so the rows fill whichever tab is current at
     * that moment.
     */
    int tabIndex = 0;
    private int storeId = 0;
    /**
     * The request period code set by applyTabParams: d, w or m.
     */
    private String dateType = "d";//时间
    /**
     * 1 for win coins and 2 for gold, per applyTabParams. It also picks the coin or coupon row in
     * bindMyRanking and is passed to each new item holder.
     */
    private int currencyType = 1;
    private int isHistory = 0;
    /**
     * Tab numbering is group times three plus timeTab: win is 0–2, gold is 3–5 and shop is 6–8,
     * each in day, week, month order.
     */
    public static final int WIN_DAY = 0;//赢币日排行
    public static final int WIN_WEEK = 1;//赢币周排行
    public static final int WIN_MONTH = 2;//赢币月排行

    public static final int RICH_DAY = 3;//金币日排行
    public static final int RICH_WEEK = 4;//金币周排行
    public static final int RICH_MONTH = 5;//金币月排行

    public static final int SHOP_DAY = 6;//账面日排行
    public static final int SHOP_WEEK = 7;//账面周排行
    public static final int SHOP_MONTH = 8;//账面月排行

    /**
     * The footer of the adapter created in initData; requestDanRanking and the scroll listener
     * change its state.
     */
    LoadMoreView footerLoader;
    LinearLayout emptyRankingLayout;//空排行布局
    RefreshListView rankingListView;//刷新加载

    @Override
    public void initView() {
        setContentView(R.layout.activity_ranking_list);
        backLayout = (LinearLayout) findViewById(R.id.iv_back_prevpage);
        shareLayout = (LinearLayout) findViewById(R.id.ll_share_icon);
        danShopText = (TextView) findViewById(R.id.tv_dan_shop);
        guoShopText = (TextView) findViewById(R.id.tv_guo_shop);
        winTipLayout = (RelativeLayout) findViewById(R.id.rl_win_tip);
        richTipLayout = (RelativeLayout) findViewById(R.id.rl_rich_tip);
        todayText = (TextView) findViewById(R.id.tv_today);
        weekText = (TextView) findViewById(R.id.tv_this_week);
        monthText = (TextView) findViewById(R.id.tv_this_month);
        leftLightImage = (ImageView) findViewById(R.id.iv_left_light_icon);
        rightLightImage = (ImageView) findViewById(R.id.iv_right_light_icon);
        screenConditionLayout = (LinearLayout) findViewById(R.id.ll_screen_condition);
        twoRankingLayout = (LinearLayout) findViewById(R.id.ll_two_panking);
        rankingListView = (RefreshListView) findViewById(R.id.rlv_panking_link);
        myRankingLayout = (RelativeLayout) findViewById(R.id.ll_my_panking_list);
        myRankingText = (TextView) findViewById(R.id.tv_my_panking);
        myNameText = (TextView) findViewById(R.id.tv_my_name);
        myCoinText = (TextView) findViewById(R.id.tv_my_coin_number);
        myCouponText = (TextView) findViewById(R.id.tv_my_coupon_number);
        headImage = (RoundImageView) findViewById(R.id.iv_panking_head);
        sexImage = (ImageView) findViewById(R.id.iv_user_sex);
        myCoinLayout = (LinearLayout) findViewById(R.id.ll_my_coin);
        myCouponLayout = (LinearLayout) findViewById(R.id.ll_my_coupon);
        myRankingImage = (ImageView) findViewById(R.id.iv_my_panking);
        myNoRankingText = (TextView) findViewById(R.id.tv_my_no_panking);
        emptyRankingLayout = (LinearLayout) findViewById(R.id.ll_empty_panking);
        myMoneyLayout = (LinearLayout) findViewById(R.id.ll_my_money);
        myMoneyText = (TextView) findViewById(R.id.tv_my_money_number);
        TextView toPlay = (TextView) findViewById(R.id.tv_go_on);

        // A missing extra gives store 0; the same id goes into every request and to the
        // prior-period screen.
        storeId = getIntent().getIntExtra("store_id", 0);

        TextColorHelper.applyTextPressEffect(toPlay, 0, 0);
    }


    @Override
    public void initData() {
        // Nine placeholders, one per tab constant, so that set by any tab index from 0 to 8 finds
        // a slot.
        for (int i = 0; i < 9; i++) {
            RankAllBean bean = new RankAllBean();
            myRankingByTab.add(bean);
        }

        // Starts with an adapter on the still-empty winDayList, which matches the default tab
        // WIN_DAY, so the footer loader exists before the first request.
        RankingListAdapter adapter = new RankingListAdapter(winDayList, rankingListView);
        rankingListView.setAdapter(adapter);

        footerLoader = adapter.getFooterLoader();
        footerLoader.showState(Integer.valueOf(LoadMoreView.STATE_HIDDEN), 0);

        // The initial load calls the single-store request with false, because passing true would
        // only show the refreshing state without sending anything.
        rankingListView.startRefreshing();
        requestDanRanking(false);

        // Listeners are attached after the first request; from then on a pull-to-refresh re-sends
        // the request for the current view.
        rankingListView.setOnRefreshListener(new RankingRefreshListener(this));

        rankingListView.setOnScrollListener(new RankingScrollListener(this));
    }

    //设置参数
    private void applyTabParams() {
        // Maps tabIndex to request parameters; for example, RICH_WEEK (4) gives dateType w and
        // currencyType 2. Shop tabs set only dateType and leave currencyType at its previous
        // value, which the guo request does not send.
        switch (tabIndex) {
            case WIN_DAY:
                dateType = "d";//日
                currencyType = 1;//赢币
                break;
            case WIN_WEEK:
                dateType = "w";//周
                currencyType = 1;//赢币
                break;
            case WIN_MONTH:
                dateType = "m";//月
                currencyType = 1;//赢币
                break;
            case RICH_DAY:
                dateType = "d";
                currencyType = 2;//金币
                break;
            case RICH_WEEK:
                dateType = "w";
                currencyType = 2;
                break;
            case RICH_MONTH:
                dateType = "m";
                currencyType = 2;
                break;
            case SHOP_DAY:
                dateType = "d";
                break;
            case SHOP_WEEK:
                dateType = "w";
                break;
            case SHOP_MONTH:
                dateType = "m";
                break;
            default:
                break;
        }
    }

    //单店排行榜请求
    void requestDanRanking(boolean forceRefresh) {
        // Parameters are refreshed first so that the request below uses the current tab.
        applyTabParams();

        // With true the method only puts the list into its refreshing state and shows a loading
        // footer, and no request is sent; loadDanTab takes this path on every tab change.
        if (forceRefresh) {
            rankingListView.startRefreshing();
            footerLoader.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
        } else {
            footerLoader.showState(Integer.valueOf(LoadMoreView.STATE_HIDDEN), 0);
        }

        if (!forceRefresh) {
            // RankingRequestCallback posts the response to RankingRequestResultTask, which fills
            // the list for tabIndex.
            RankByStoreRequest request = new RankByStoreRequest(new RankingRequestCallback(this, this), storeId, dateType, currencyType, isHistory);
            RequestManager.getInstance().execute(request);
        }
    }

    //我的排行榜绑定
    void bindMyRanking(RankAllBean bean) {
        // Rows 1 to 3 show a medal image instead of the number, -1 shows the no-rank text, and any
        // other value shows the number. Both text views are hidden first, so only the chosen
        // branch makes one visible.
        myRankingText.setText("" + bean.getRownum());
        myRankingText.setVisibility(View.GONE);
        myNoRankingText.setVisibility(View.GONE);
        if (bean.getRownum() == 1) {
            myRankingText.setVisibility(View.GONE);
            myRankingImage.setVisibility(View.VISIBLE);
            myRankingImage.setImageResource(R.mipmap.panking_one_gold_icon);
        } else if (bean.getRownum() == 2) {
            myRankingText.setVisibility(View.GONE);
            myRankingImage.setVisibility(View.VISIBLE);
            myRankingImage.setImageResource(R.mipmap.panking_two_gold_icon);
        } else if (bean.getRownum() == 3) {
            myRankingText.setVisibility(View.GONE);
            myRankingImage.setVisibility(View.VISIBLE);
            myRankingImage.setImageResource(R.mipmap.panking_three_gold_icon);
        } else if (StringUtil.isEmptyOrNull("" + bean.getRownum()) || bean.getRownum() == -1) {
            myRankingText.setVisibility(View.GONE);
            myRankingImage.setVisibility(View.GONE);
            myNoRankingText.setVisibility(View.VISIBLE);
        } else {
            myRankingText.setVisibility(View.VISIBLE);
            myRankingImage.setVisibility(View.GONE);
        }
        // An empty avatar leaves the previous image in place.
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoader.getInstance().displayImage(bean.getAvatar(), headImage);
        }
        myNameText.setText("" + bean.getName());
        //性别
        if (!TextUtils.isEmpty(bean.getSex() + "")) {
            sexImage.setVisibility(View.VISIBLE);
            // Sex 1 and 2 each pick an icon; 0 and any other value hide it.
            switch (bean.getSex()) {
                case 0:
                    sexImage.setVisibility(View.GONE);
                    break;
                case 1:
                    sexImage.setImageResource(R.mipmap.male_icon);
                    break;
                case 2:
                    sexImage.setImageResource(R.mipmap.female_icon);
                    break;
                default:
                    sexImage.setVisibility(View.GONE);
                    break;
            }
        } else {
            sexImage.setVisibility(View.GONE);
        }
        //肯定是赢币和金币
        if (danShopSelected) {
            myMoneyLayout.setVisibility(View.GONE);
            if (currencyType == 1) {//我的币
                myCoinLayout.setVisibility(View.VISIBLE);
                myCouponLayout.setVisibility(View.GONE);
                myCoinText.setText("" + bean.getAmount());
            } else {
                myCoinLayout.setVisibility(View.GONE);
                myCouponLayout.setVisibility(View.VISIBLE);
                myCouponText.setText("" + bean.getCoupons());
            }
        } else {//过店账面
            myCouponLayout.setVisibility(View.GONE);
            myCoinLayout.setVisibility(View.GONE);
            myMoneyLayout.setVisibility(View.VISIBLE);
            myMoneyText.setText(AppUtil.formatDecimal(bean.getMoney()));
        }
    }

    /**
     * Adapter built on one of the cached lists. Each item holder receives the currencyType and
     * danShopSelected values current at the moment the holder is created.
     */
    class RankingListAdapter extends LoadMoreAdapter {

        public RankingListAdapter(List list, AbsListView view) {
            super(list, view);
        }

        @Override
        public BindableHolder createItemHolder() {
            return new RankingItemViewHolder(currencyType, danShopSelected);
        }

        /**
         * Always reports more rows; the footer's end state is set by RankingScrollListener
         * instead.
         */
        @Override
        public boolean hasMore() {
            return true;
        }
    }


    //过店排行榜请求
    void requestGuoRanking(boolean forceRefresh) {
        // Follows the same split as requestDanRanking: true only starts the refreshing state, and
        // false sends a RankAllRequest, which carries no currencyType. Unlike the single-store
        // path, it leaves the footer state untouched.
        applyTabParams();
        if (forceRefresh) {
            rankingListView.startRefreshing();
        }
        if (!forceRefresh) {
            RankAllRequest request = new RankAllRequest(new RankingListCallback(this, this), storeId, dateType, isHistory);
            RequestManager.getInstance().execute(request);
        }
    }

    private ImageView myRankingImage;

    private TextView myNoRankingText;

    @Override
    public void initListener() {
        // The activity is the click listener for each of these views, and onClick dispatches on
        // the view id.
        backLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        danShopText.setOnClickListener(this);
        guoShopText.setOnClickListener(this);
        winTipLayout.setOnClickListener(this);
        richTipLayout.setOnClickListener(this);
        todayText.setOnClickListener(this);
        weekText.setOnClickListener(this);
        monthText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab branch updates one selection field and then runs the chain that ends in
        // loadSelectedTab. The base class onClick still runs after the switch for every view.
        switch (v.getId()) {
            case R.id.rl_win_tip://赢币
                winSelected = true;
                switchWinTab();
                break;
            case R.id.rl_rich_tip://金币
                winSelected = false;
                switchWinTab();
                break;
            case R.id.tv_today://日
                timeTab = 0;
                refreshTimeTabs();
                break;
            case R.id.tv_this_week://周
                timeTab = 1;
                refreshTimeTabs();
                break;
            case R.id.tv_this_month://月
                timeTab = 2;
                refreshTimeTabs();
                break;
            case R.id.iv_back_prevpage://返回
                finish();
                break;
            case R.id.tv_dan_shop://单店
                danShopSelected = true;
                switchShopTab();
                break;
            case R.id.tv_guo_shop://过店
                danShopSelected = false;
                switchShopTab();
                break;
            case R.id.ll_share_icon://往期排行榜
                // Opens the prior-period rankings for the same store.
                Intent intent = new Intent(RankingListActivity.this, PriorPeriodPankingListActivity.class);
                intent.putExtra("store_id", storeId);
                startActivity(intent);
                break;

            default:
                break;
        }
        super.onClick(v);
    }

    //切换单/过
    private void switchShopTab() {
        // Each view restores its own period. For example, choosing week in the single-store view
        // stores winTimeTab 1; switching to guo sets timeTab to shopTimeTab, and switching back
        // sets it to 1 again. Guo hides the week tab and the win/gold bar.
        if (danShopSelected) {//单店
            twoRankingLayout.setVisibility(View.VISIBLE);
            weekText.setVisibility(View.VISIBLE);
            danShopText.setBackground(getResources().getDrawable(R.drawable.left_fillet_style_drawable));
            guoShopText.setBackground(getResources().getDrawable(R.drawable.right_fillet_panking_drawable1));
            winSelected = lastWinSelected;
            timeTab = winTimeTab;
        } else {
            twoRankingLayout.setVisibility(View.GONE);
            weekText.setVisibility(View.GONE);
            danShopText.setBackground(getResources().getDrawable(R.drawable.right_fillet_panking_drawable1));
            guoShopText.setBackground(getResources().getDrawable(R.drawable.left_fillet_style_drawable));
            timeTab = shopTimeTab;
        }
        // refreshTimeTabs then reloads, so every view switch ends in loadSelectedTab.
        refreshTimeTabs();
    }

    //切换赢/金币
    private void switchWinTab() {
        // Remembers the choice so switchShopTab can restore it, then moves the highlight image and
        // reloads.
        lastWinSelected = winSelected;
        if (winSelected) {//赢币
            leftLightImage.setVisibility(View.VISIBLE);
            rightLightImage.setVisibility(View.GONE);
        } else {
            leftLightImage.setVisibility(View.GONE);
            rightLightImage.setVisibility(View.VISIBLE);
        }
        loadSelectedTab();
    }

    //切换日/周/月
    private void refreshTimeTabs() {
        // Resets every TextView child of the filter bar to the unselected style before the one for
        // timeTab is highlighted.
        for (int i = 0; i < screenConditionLayout.getChildCount(); i++) {
            if (screenConditionLayout.getChildAt(i) instanceof TextView) {
                screenConditionLayout.getChildAt(i).setBackground(null);
                ((TextView) screenConditionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.selectPosition));
            }
        }
        // Saves the period for the current view so that switchShopTab can restore it.
        if (danShopSelected) {
            winTimeTab = timeTab;
        } else {
            shopTimeTab = timeTab;
        }
        // A timeTab outside 0–2 leaves no tab highlighted.
        switch (timeTab) {
            case 0:
                todayText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                todayText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;
            case 1:
                weekText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                weekText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;
            case 2:
                monthText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                monthText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;
            default:
                break;
        }
        loadSelectedTab();
    }

    //最终会调用这里的
    private void loadSelectedTab() {
        // The common end point of all tab changes: it records the current selections and
        // dispatches to the single-store or guo loader.
        lastWinSelected = winSelected;
        if (danShopSelected) {
            winTimeTab = timeTab;
            loadDanTab();
        } else {
            shopTimeTab = timeTab;
            loadGuoTab();
        }
    }

    //显示单店排行榜
    private void loadDanTab() {
        // tabIndex equals timeTab for win coins and timeTab plus 3 for gold; for example, gold
        // with month (2) gives RICH_MONTH, which is 5. A timeTab outside 0–2 leaves tabIndex
        // unchanged.
        if (winSelected) {//赢币
            switch (timeTab) {
                case 0:
                    tabIndex = WIN_DAY;
                    break;
                case 1:
                    tabIndex = WIN_WEEK;
                    break;
                case 2:
                    tabIndex = WIN_MONTH;
                    break;
                default:
                    break;
            }
        } else {//金币
            switch (timeTab) {
                case 0:
                    tabIndex = RICH_DAY;
                    break;
                case 1:
                    tabIndex = RICH_WEEK;
                    break;
                case 2:
                    tabIndex = RICH_MONTH;
                    break;
                default:
                    break;
            }
        }
        //请求
        requestDanRanking(true);
    }

    //显示过店排行榜
    private void loadGuoTab() {
        // Maps timeTab 0–2 to SHOP_DAY through SHOP_MONTH (6–8).
        switch (timeTab) {
            case 0:
                tabIndex = SHOP_DAY;
                break;
            case 1:
                tabIndex = SHOP_WEEK;
                break;
            case 2:
                tabIndex = SHOP_MONTH;
                break;
            default:
                break;
        }
        requestGuoRanking(true);
    }
}
