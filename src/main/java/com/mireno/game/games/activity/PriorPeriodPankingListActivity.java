/*
 * Shows past-period leaderboards for one store, chosen by a shop tab, a win or rich tab, and a
 * day, week or month tab. Click handlers update isDanShop, isWinTip and selectedPeriod and
 * remember the choice per shop. The choice is mapped to a rankState, and resolveQueryParams turns
 * that into the dateType and rankType query values. Requests go out through RequestManager with
 * isHistory set, and results return to PriorRankingCallback or PriorPeriodCallback. bindRankItem
 * fills the user's own rank row, and initData and initListener rely on the views found in
 * initView.
 */
package com.mireno.game.games.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.games.http.RankByStoreRequest;
import com.mireno.game.games.http.RankAllRequest;
import com.mireno.game.games.http.bean.RankAllBean;
import com.mireno.game.views.RefreshListView;
import com.mireno.game.views.RoundImageView;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.ui.dialog.AppUtil;
import imageloader.ImageLoader;
import loadmore.LoadMoreView;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.game.ui.RankingItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史排行榜列表页面
 */
public class PriorPeriodPankingListActivity extends BaseActivity {

    /**
     * States come in groups of three, in the order day, week, month: 0-2 win, 3-5 rich, 6-8 guo;
     * resolveQueryParams reads them only through rankState.
     */
    public static final int STATE_WIN_DAY = 0; //胜场日榜
    public static final int STATE_WIN_WEEK = 1; //胜场周榜
    public static final int STATE_WIN_MONTH = 2; //胜场月榜
    public static final int STATE_RICH_DAY = 3; //豪气日榜
    public static final int STATE_RICH_WEEK = 4; //豪气周榜
    public static final int STATE_RICH_MONTH = 5; //豪气月榜
    public static final int STATE_GUO_DAY = 6; //国店日榜
    public static final int STATE_GUO_WEEK = 7; //国店周榜
    public static final int STATE_GUO_MONTH = 8; //国店月榜

    private BasicActionBar actionBar;

    private LinearLayout twoPankingLayout; //双排行榜布局（胜场/豪气）
    private LinearLayout screenConditionLayout; //筛选条件布局

    private RelativeLayout winTipLayout; //胜场布局
    private RelativeLayout richTipLayout; //豪气布局

    private ImageView winLightIcon; //胜场高亮按钮
    private ImageView richLightIcon; //豪气高亮按钮

    private TextView todayText; //今日按钮
    private TextView thisWeekText; //本周按钮
    private TextView thisMonthText; //本月按钮
    private boolean isWinTip = true; //是否选择胜场排行榜
    /**
     * Index of the period tab: 0 today, 1 week, 2 month; the switch statements below handle only
     * these three values.
     */
    private int selectedPeriod = 0;
    /**
     * True selects the dan shop tab, which shows win and rich tabs and coin or coupon amounts;
     * false selects the guo shop tab, which shows money.
     */
    boolean isDanShop = true;
    /**
     * A period is kept separately for each shop tab, so switching shops restores the period last
     * chosen under that shop.
     */
    private int savedDanPeriod = 0;
    private int savedGuoPeriod = 0;
    private boolean savedWinTip = true; //选中胜场排行榜

    /**
     * Read from the launching Intent with default 0 and sent with both request types.
     */
    private int storeId = 0;

    List rankItems = new ArrayList<>();

    List danWinItems = new ArrayList<>();
    List weekWinItems = new ArrayList<>();
    List monthWinItems = new ArrayList<>();
    List danRichItems = new ArrayList<>();
    List weekRichItems = new ArrayList<>();
    List monthRichItems = new ArrayList<>();
    List danGuoItems = new ArrayList<>();
    List weekGuoItems = new ArrayList<>();
    List placeholderItems = new ArrayList<>();

    /**
     * Starts at win-day, so the first load in initData asks for dateType d and rankType 1.
     */
    int rankState = STATE_WIN_DAY;

    RoundImageView headImageView; //用户头像
    private ImageView sexImageView; //用户性别
    private TextView myRankText; //用户排名
    private TextView myNameText; //用户昵称
    private ImageView myRankImageView;
    private TextView noPankingText; //暂无排名
    private LinearLayout coinLayout;
    private LinearLayout couponLayout;
    private LinearLayout moneyLayout;
    private TextView myCoinText; //用户金币数量
    private TextView myMoneyText; //用户金额
    private TextView myCouponText; //用户礼券数量

    /**
     * Derived from rankState by resolveQueryParams: dateType is d, w or m, and rankType is 1 for
     * win and 2 for rich.
     */
    private String dateType = "d";
    private int rankType = 1;
    /**
     * Passed as 1 to both request types.
     */
    private int isHistory = 1;
    RefreshListView pankingListView;

    RelativeLayout myPankingLayout;
    LinearLayout emptyPankingLayout;

    LoadMoreView pageLoader;

    @Override
    public void initView() {
        setContentView(R.layout.activity_prior_period_panking_list);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        winTipLayout = (RelativeLayout) findViewById(R.id.rl_win_tip);
        richTipLayout = (RelativeLayout) findViewById(R.id.rl_rich_tip);
        todayText = (TextView) findViewById(R.id.tv_today);
        thisWeekText = (TextView) findViewById(R.id.tv_this_week);
        thisMonthText = (TextView) findViewById(R.id.tv_this_month);
        winLightIcon = (ImageView) findViewById(R.id.iv_left_light_icon);
        richLightIcon = (ImageView) findViewById(R.id.iv_right_light_icon);
        screenConditionLayout = (LinearLayout) findViewById(R.id.ll_screen_condition);
        twoPankingLayout = (LinearLayout) findViewById(R.id.ll_two_panking);
        //排行榜部分
        pankingListView = (RefreshListView) findViewById(R.id.rlv_panking_link);
        myPankingLayout = (RelativeLayout) findViewById(R.id.ll_my_panking_list);
        myRankText = (TextView) findViewById(R.id.tv_my_panking);
        myNameText = (TextView) findViewById(R.id.tv_my_name);
        myCoinText = (TextView) findViewById(R.id.tv_my_coin_number);
        myCouponText = (TextView) findViewById(R.id.tv_my_coupon_number);
        headImageView = (RoundImageView) findViewById(R.id.iv_panking_head);
        sexImageView = (ImageView) findViewById(R.id.iv_user_sex);
        coinLayout = (LinearLayout) findViewById(R.id.ll_my_coin);
        couponLayout = (LinearLayout) findViewById(R.id.ll_my_coupon);
        myRankImageView = (ImageView) findViewById(R.id.iv_my_panking);
        noPankingText = (TextView) findViewById(R.id.tv_my_no_panking);
        emptyPankingLayout = (LinearLayout) findViewById(R.id.ll_empty_panking);
        moneyLayout = (LinearLayout) findViewById(R.id.ll_my_money);
        myMoneyText = (TextView) findViewById(R.id.tv_my_money_number);

        storeId = getIntent().getIntExtra("store_id", 0);
    }

    @Override
    public void initData() {

        // Fills placeholderItems with nine empty beans.
        int n = 9;
        for (int i = 0; i < n; i++) {
            RankAllBean bean = new RankAllBean();
            placeholderItems.add(bean);
        }

        // The adapter wraps rankItems, which starts empty, and uses the list view as its footer
        // container.
        PankingListAdapter adapter = new PankingListAdapter(rankItems, pankingListView);
        pankingListView.setAdapter(adapter);

        pageLoader = adapter.getFooterLoader();
        // The footer stays hidden until a load sets another state.
        pageLoader.showState(Integer.valueOf(LoadMoreView.STATE_HIDDEN), 0);

        // The pull indicator is shown before the first request; loadRankingList(false) then sends
        // a RankByStoreRequest with the win-day parameters, and the listeners are attached
        // afterwards.
        pankingListView.startRefreshing();
        loadRankingList(false);
        pankingListView.setOnRefreshListener(new RankingRefreshListener2(this));
        pankingListView.setOnScrollListener(new ScrollLoadListener(this));
    }

    private void resolveQueryParams() {
        // The guo cases change only dateType, so rankType keeps the value set by the last win or
        // rich state; for example rankState 4 gives w and 2, and a later 6 gives d while rankType
        // stays 2.
        switch (rankState) {
            case STATE_WIN_DAY:
                dateType = "d";
                rankType = 1;
                break;
            case STATE_WIN_WEEK:
                dateType = "w";
                rankType = 1;
                break;
            case STATE_WIN_MONTH:
                dateType = "m";
                rankType = 1;
                break;
            case STATE_RICH_DAY:
                dateType = "d";
                rankType = 2;
                break;
            case STATE_RICH_WEEK:
                dateType = "w";
                rankType = 2;
                break;
            case STATE_RICH_MONTH:
                dateType = "m";
                rankType = 2;
                break;
            case STATE_GUO_DAY:
                dateType = "d";
                break;
            case STATE_GUO_WEEK:
                dateType = "w";
                break;
            case STATE_GUO_MONTH:
                dateType = "m";
                break;
            default:
                break;
        }
    }

    /**
     * Resolves the query parameters first, so the fields match rankState. With outside true, only
     * the refresh indicator and the loading footer are shown. The RankByStoreRequest is built and
     * executed only when outside is false, and in that case the footer is hidden.
     */
    void loadRankingList(boolean outside) {
        resolveQueryParams();

        if (outside) {
            pankingListView.startRefreshing();
            pageLoader.showState(Integer.valueOf(LoadMoreView.STATE_LOADING), 0);
        } else {
            pageLoader.showState(Integer.valueOf(LoadMoreView.STATE_HIDDEN), 0);
        }

        if (!outside) {
            RankByStoreRequest request = new RankByStoreRequest(new PriorRankingCallback(this, this), storeId, dateType, rankType,
                    isHistory);
            RequestManager.getInstance().execute(request);
        }
    }

    /**
     * Fills the user's own row from one RankAllBean. The rank text is set but hidden first. Ranks
     * 1, 2 and 3 then show the gold medal images, and -1 shows the no-ranking text. Any other rank
     * shows the number, so 7 shows "7" with the image hidden.
     */
    void bindRankItem(RankAllBean result) {
        myRankText.setText("" + result.getRownum());
        myRankText.setVisibility(View.GONE);
        noPankingText.setVisibility(View.GONE);

        if (result.getRownum() == 1) {
            myRankText.setVisibility(View.GONE);
            myRankImageView.setVisibility(View.VISIBLE);
            myRankImageView.setImageResource(R.mipmap.panking_one_gold_icon);
        } else if (result.getRownum() == 2) {
            myRankText.setVisibility(View.GONE);
            myRankImageView.setVisibility(View.VISIBLE);
            myRankImageView.setImageResource(R.mipmap.panking_two_gold_icon);
        } else if (result.getRownum() == 3) {
            myRankText.setVisibility(View.GONE);
            myRankImageView.setVisibility(View.VISIBLE);
            myRankImageView.setImageResource(R.mipmap.panking_three_gold_icon);
        } else if (StringUtil.isEmptyOrNull("" + result.getRownum()) || result.getRownum() == -1) {
            myRankText.setVisibility(View.GONE);
            myRankImageView.setVisibility(View.GONE);
            noPankingText.setVisibility(View.VISIBLE);
        } else {
            myRankText.setVisibility(View.VISIBLE);
            myRankImageView.setVisibility(View.GONE);
        }

        // The avatar is loaded only when non-empty; an empty value leaves the view's current image
        // in place.
        if (!TextUtils.isEmpty(result.getAvatar())) {
            ImageLoader.getInstance().displayImage(result.getAvatar(), headImageView);
        }

        myNameText.setText("" + result.getName());

        // Sex 1 shows the male icon and 2 the female icon; 0 or any other value hides the icon.
        if (!TextUtils.isEmpty("" + result.getSex())) {
            sexImageView.setVisibility(View.VISIBLE);
            switch (result.getSex()) {
                case 0:
                    sexImageView.setVisibility(View.GONE);
                    break;
                case 1:
                    sexImageView.setImageResource(R.mipmap.male_icon);
                    break;
                case 2:
                    sexImageView.setImageResource(R.mipmap.female_icon);
                    break;
                default:
                    sexImageView.setVisibility(View.GONE);
                    break;
            }
        } else {
            sexImageView.setVisibility(View.GONE);
        }

        // Dan shop hides money; rankType 1 shows the coin amount and any other value shows the
        // coupon count. Guo shop hides both and shows only money, formatted by
        // AppUtil.formatDecimal from getMoney.
        if (isDanShop) {
            moneyLayout.setVisibility(View.GONE);

            if (rankType == 1) {
                coinLayout.setVisibility(View.VISIBLE);
                couponLayout.setVisibility(View.GONE);
                myCoinText.setText("" + result.getAmount());
            } else {
                coinLayout.setVisibility(View.GONE);
                couponLayout.setVisibility(View.VISIBLE);
                myCouponText.setText("" + result.getCoupons());
            }
        } else {
            couponLayout.setVisibility(View.GONE);
            coinLayout.setVisibility(View.GONE);
            moneyLayout.setVisibility(View.VISIBLE);
            myMoneyText.setText(AppUtil.formatDecimal(Double.valueOf(result.getMoney())));
        }
    }

    /**
     * Takes the same parameter step as loadRankingList but sends a RankAllRequest without
     * rankType. As there, the request goes out only when outside is false.
     */
    void loadShopRankingList(boolean outside) {
        resolveQueryParams();

        if (outside) {
            pankingListView.startRefreshing();
        }

        if (!outside) {
            RankAllRequest request = new RankAllRequest(new PriorPeriodCallback(this, this), storeId, dateType, isHistory);
            RequestManager.getInstance().execute(request);
        }
    }

    @Override
    public void initListener() {
        // Every tab view and both shop tabs route their clicks to onClick below.
        actionBar.setOnBackClickListener(this);
        winTipLayout.setOnClickListener(this);
        richTipLayout.setOnClickListener(this);
        todayText.setOnClickListener(this);
        thisWeekText.setOnClickListener(this);
        thisMonthText.setOnClickListener(this);
        findViewById(R.id.tv_dan_shop).setOnClickListener(this);
        findViewById(R.id.tv_guo_shop).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab click sets one selection field, then calls the switch method that saves the
        // choice and recomputes rankState.
        switch (v.getId()) {
            case R.id.rl_win_tip:
                isWinTip = true;
                switchWinTip();
                break;
            case R.id.rl_rich_tip:
                isWinTip = false;
                switchWinTip();
                break;
            case R.id.tv_today:
                selectedPeriod = 0;
                switchPeriodTab();
                break;

            case R.id.tv_this_week:
                selectedPeriod = 1;
                switchPeriodTab();
                break;

            case R.id.tv_this_month:
                selectedPeriod = 2;
                switchPeriodTab();
                break;

            case R.id.back_btn:// 返回事件处理
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.tv_dan_shop:
                isDanShop = true;
                switchShopTab();
                break;

            case R.id.tv_guo_shop:
                isDanShop = false;
                switchShopTab();
                break;
        }
        // The base class receives every click after the cases here.
        super.onClick(v);
    }

    /**
     * Restores the selection for the chosen shop. Dan shop shows the win/rich row and the week
     * tab, and restores the saved win tab and dan period. Guo shop hides both and restores the guo
     * period. switchPeriodTab then redraws the tabs and triggers the load.
     */
    private void switchShopTab() {
        if (isDanShop) {
            twoPankingLayout.setVisibility(View.VISIBLE);
            thisWeekText.setVisibility(View.VISIBLE);
            isWinTip = savedWinTip;
            selectedPeriod = savedDanPeriod;
        } else {
            twoPankingLayout.setVisibility(View.GONE);
            thisWeekText.setVisibility(View.GONE);
            selectedPeriod = savedGuoPeriod;
        }
        switchPeriodTab();
    }

    /**
     * 胜场豪气排行榜tab切换
     */
    private void switchWinTip() {
        // Saved so that a later return to the dan shop restores this tab.
        savedWinTip = isWinTip;
        if (isWinTip) {
            winLightIcon.setVisibility(View.VISIBLE);
            richLightIcon.setVisibility(View.GONE);

        } else {
            winLightIcon.setVisibility(View.GONE);
            richLightIcon.setVisibility(View.VISIBLE);
        }
        refreshTabState();
    }

    private void switchPeriodTab() {
        // Resets every TextView child of the filter row to the unselected look before the chosen
        // tab is highlighted.
        for (int i = 0; i < screenConditionLayout.getChildCount(); i++) {
            if (screenConditionLayout.getChildAt(i) instanceof TextView) {
                screenConditionLayout.getChildAt(i).setBackground(null);
                ((TextView) screenConditionLayout.getChildAt(i)).setTextColor(getResources().getColor(R.color.selectPosition));
            }
        }

        // Stored under the current shop, so each shop keeps its own period.
        if (isDanShop) {
            savedDanPeriod = selectedPeriod;
        } else {
            savedGuoPeriod = selectedPeriod;
        }

        // Only periods 0, 1 and 2 get the selected border and color; any other value leaves all
        // tabs unselected.
        switch (selectedPeriod) {
            case 0:
                todayText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                todayText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;

            case 1:
                thisWeekText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                thisWeekText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;

            case 2:
                thisMonthText.setBackground(getResources().getDrawable(R.drawable.bottom_panking_select_border_style));
                thisMonthText.setTextColor(getResources().getColor(R.color.dwds_color_btnfont_check));
                break;
        }
        refreshTabState();
    }

    /**
     * Saves the current selection, then routes to the dan or guo mapping according to isDanShop.
     */
    private void refreshTabState() {
        savedWinTip = isWinTip;
        if (isDanShop) {
            savedDanPeriod = selectedPeriod;
            applyDanState();
        } else {
            savedGuoPeriod = selectedPeriod;
            applyGuoState();
        }
    }

    /**
     * Maps the win or rich tab plus the period to rankState. For example, rich with period 1 gives
     * STATE_RICH_WEEK (4), which resolveQueryParams turns into w and rankType 2. A period outside
     * 0-2 leaves rankState unchanged.
     */
    private void applyDanState() {
        if (isWinTip) {
            switch (selectedPeriod) {
                case 0:
                    rankState = STATE_WIN_DAY;
                    break;

                case 1:
                    rankState = STATE_WIN_WEEK;
                    break;

                case 2:
                    rankState = STATE_WIN_MONTH;
                    break;
            }
        } else {
            switch (selectedPeriod) {
                case 0:
                    rankState = STATE_RICH_DAY;
                    break;

                case 1:
                    rankState = STATE_RICH_WEEK;
                    break;

                case 2:
                    rankState = STATE_RICH_MONTH;
                    break;
            }
        }

        loadRankingList(true);
    }

    /**
     * The guo shop ignores isWinTip; the period alone picks STATE_GUO_DAY, STATE_GUO_WEEK or
     * STATE_GUO_MONTH.
     */
    private void applyGuoState() {

        switch (selectedPeriod) {
            case 0:
                rankState = STATE_GUO_DAY;
                break;

            case 1:
                rankState = STATE_GUO_WEEK;
                break;

            case 2:
                rankState = STATE_GUO_MONTH;
                break;
        }

        loadShopRankingList(true);
    }

    /**
     * List adapter whose footer comes from LoadMoreAdapter and is obtained through getFooterLoader
     * in initData.
     */
    class PankingListAdapter extends LoadMoreAdapter {

        public PankingListAdapter(List dataSource, AbsListView footerContainer) {
            super(dataSource, footerContainer);
        }

        @Override
        public BindableHolder createItemHolder() {
            // Each holder receives rankType and isDanShop as they stand when the holder is
            // created.
            return new RankingItemViewHolder(rankType, isDanShop);
        }

        @Override
        public boolean hasMore() {
            // Always reports that more data exists.
            return true;
        }
    }
}
