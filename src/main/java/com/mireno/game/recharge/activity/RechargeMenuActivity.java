/*
 * Runs a store recharge page: it shows the store's recharge packages in a non-member grid and a
 * member grid, lets the user tap a package or type an amount of money or coins, and sends a submit
 * request for the chosen packages. renderPackageGrid orders the packages by price per coin and
 * publishes that order to the shared RechargePackageStore. The greedy allocators walk that order
 * to split a typed amount into package counts held in chosenItems. Tapping a grid item replaces
 * chosenItems with one package, while the text watchers recompute the other field on each
 * keystroke and set selectionState back to custom. submitRecharge sends whatever chosenItems
 * holds, so every path that changes the shown amounts also refills that list.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.mireno.game.views.edittext.SimpleTextWatcher;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.AutoHeightGridView;

import app.adapter.BaseListAdapter;
import eventbus.ValueHolder;
import eventbus.MessageBus;
import eventbus.EventListener;
import app.ui.dialog.AppUtil;
import app.ui.dialog.StatusBarUtil;
import app.ui.dialog.TextColorHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值页面
 */
public class RechargeMenuActivity extends BaseActivity implements EventListener {
    /**
     * 标题栏
     */
    private BasicActionBar actionBar;
    /**
     * 充值：充值按钮
     */
    private LinearLayout rechargeButton;
    /**
     * 充值：币数
     */
    private TextView coinText;
    /**
     * 充值：人名币
     */
    private TextView moneyText;
    /**
     * 设备信息
     */
    CurDeviceInformationInfo deviceInfo;
    /**
     * 主布局容器
     */
    LinearLayout contentLayout;
    /**
     * 占位
     */
    LinearLayout pagerLayout;
    /**
     * 正在加载
     */
    LinearLayout loadingLayout;
    /**
     * 没有wifi
     */
    LinearLayout noWifiLayout;
    /**
     * 没有数据
     */
    LinearLayout noDataLayout;
    private int placeholderInt;
    /**
     * Grid of packages backed by noMemberGridItems; its adapter is built with gridType 0, which
     * RechargeGridAdapter compares against selectionState to decide the highlight.
     */
    AutoHeightGridView noMemberGrid;
    /**
     * Grid of packages backed by memberGridItems; its adapter is built with gridType 1.
     */
    AutoHeightGridView memberGrid;
    LinearLayout topUpsLayout;
    /**
     * 会员布局
     */
    RelativeLayout memberContainer;
    /**
     * 店铺会员按钮
     */
    TextView vipMemberText;
    /**
     * 可用优惠券布局
     */
    LinearLayout couponLayout;
    /**
     * 页面充值标记
     */
    String pageFlag;
    /**
     * 会员容器
     */
    LinearLayout memberLayout;
    /**
     * 非会员充值容器
     */
    LinearLayout noMemberLayout;
    /**
     * 自动滚动view（打钩句子）
     */
    private ViewAnimator autoScrollAnimator;
    /**
     * 输入框
     */
    CustomNoBottomLineEditTest moneyInput;
    /**
     * 输入框
     */
    CustomNoBottomLineEditTest coinInput;
    /**
     * 重新加载按钮
     */
    private TextView refreshText;
    /**
     * 提示滚动时间
     */
    final long delayMillis = 3000;
    /**
     * 滚动控制
     */
    boolean autoScrolling = false;
    /**
     * 滚动控制
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new AutoScrollHandler(this);
    /**
     * 输入框判断类
     */
    MoneyInputWatcher moneyWatcher;
    /**
     * 币数判断类
     */
    CoinInputWatcher coinWatcher;
    /**
     * 会员充值模式
     */
    boolean memberMode = false;
    /**
     * 非会员提示口号说明
     */
    TextView noMemberTipText;
    /**
     * 无会员充值数据集合
     */
    List noMemberItems = new ArrayList<com.mireno.game.recharge.http.bean.RechargePackageBean>();
    /**
     * 充值数据集合
     */
    List allItems = new ArrayList<com.mireno.game.recharge.http.bean.RechargePackageBean>();
    /**
     * 比例排序（用于排序）
     */
    List sortedRatios = new ArrayList<Double>();

    /**
     * 按比例排序后的套餐
     */
    @SuppressLint("UseSparseArrays")
    private Map selectedByIndex = new HashMap<Integer, com.mireno.game.recharge.http.bean.RechargePackageBean>();
    /**
     * 选择的套餐
     */
    private List chosenItems = new ArrayList<com.mireno.game.recharge.http.bean.SelectedPackageBean>();
    /**
     * 选中状态
     */
    int selectionState = 2;
    /**
     * 键盘监听
     */
    private ArrayList keyboardListeners;
    /**
     * Registered on the decor view's ViewTreeObserver in initData and removed in onDestroy;
     * removal only works if this same instance is passed, so it is kept in a field.
     */
    private KeyboardLayoutListener keyboardLayoutListener;
    /**
     * Keyboard state seen on the previous layout pass; KeyboardListeners are notified only when a
     * new pass disagrees with it.
     */
    private boolean keyboardShown;
    /**
     * Full display height captured once in initData; the keyboard test measures how much of it the
     * visible window frame has lost.
     */
    private int screenHeight;
    private NestedScrollView scrollView;
    /**
     * Grid position last tapped, -1 for none; it is passed into each RechargeGridAdapter when
     * renderPackageGrid builds one, so a later rebuild keeps the highlight.
     */
    private int selectedPosition = -1;
    /**
     * Which input to refocus when the keyboard is showing: 0 for the money field, 1 for the coin
     * field, and -1 (set on a grid tap) for neither.
     */
    int focusedInput = -1;

    /**
     * Binds every view and reads the launch extras. The CurDeviceInfo extra is required: the title
     * here and each request read the store name or id from deviceInfo.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
        // Registering here lets onEvent receive bus events for as long as the page lives;
        // onDestroy removes the same listener.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_selection_recharge_package);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        contentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        loadingView = (LoadingView) findViewById(R.id.loading_data);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        refreshText = (TextView) findViewById(R.id.tv_simple_fresh);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        ImageView noDataImg = (ImageView) findViewById(R.id.iv_no_data);
        noDataImg.setImageResource(R.mipmap.default_w_play);
        TextView noDataTxt = (TextView) findViewById(R.id.tv_simple_tishi);
        noDataTxt.setText(getResources().getString(R.string.game_nomal_rechange_no));// 暂无充值

        rechargeButton = (LinearLayout) findViewById(R.id.ll_nomal_chongzhi_btn);
        moneyText = (TextView) findViewById(R.id.tv_rechange_money);
        coinText = (TextView) findViewById(R.id.tv_rechange_bi);
        couponLayout = (LinearLayout) findViewById(R.id.ll_canuse_coupon);
        autoScrollAnimator = (ViewAnimator) findViewById(R.id.auto_animator);
        noMemberGrid = (AutoHeightGridView) findViewById(R.id.gv_nomember_recharge_info);
        memberGrid = (AutoHeightGridView) findViewById(R.id.gv_member_recharge_info);
        moneyInput = (CustomNoBottomLineEditTest) findViewById(R.id.et_input_money);
        coinInput = (CustomNoBottomLineEditTest) findViewById(R.id.et_input_bi);
        vipMemberText = (TextView) findViewById(R.id.tv_vip_member);
        memberContainer = (RelativeLayout) findViewById(R.id.rl_member);
        memberLayout = (LinearLayout) findViewById(R.id.ll_member);
        noMemberLayout = (LinearLayout) findViewById(R.id.ll_nomember);
        topUpsLayout = (LinearLayout) findViewById(R.id.ll_top_ups);
        noMemberTipText = (TextView) findViewById(R.id.tv_nomember_tip);
        scrollView = (NestedScrollView) findViewById(R.id.nScrollView);
        Intent intent = getIntent();
        deviceInfo = (CurDeviceInformationInfo) intent.getSerializableExtra("CurDeviceInfo");
        // A missing extra gives 0, which leaves the amount display empty; a positive value is
        // shown as a prefilled coin amount once renderPackageGrid runs.
        needCoin = intent.getIntExtra("myNeedCoin", 0);
        pageFlag = intent.getStringExtra("PageNeedsRechargeFlag");
        actionBar.setActionBarTitle("" + deviceInfo.getStore_name());

        TextColorHelper.setPressedTextColor(vipMemberText, R.color.dwds_nomal_text_press_yellow_color, R.color.dwds_nomal_text_press_half_yellow_color);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        loadRechargeInfo();//请求网络，充值数据
        setupInputFilters();//过滤设置
        screenHeight = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        keyboardShown = false;
        keyboardListeners = new ArrayList();
        keyboardLayoutListener = new KeyboardLayoutListener();
        // Fires on every layout of the window, which includes the resize caused by the soft
        // keyboard opening or closing.
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * 设置输入框长度过滤与焦点监听
     */
    private void setupInputFilters() {
        // Caps the amount field at five characters, a count that includes a decimal point, as in
        // 999.9.
        moneyInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});//最大输入长度
        // Caps the coin field at six characters; CoinInputWatcher later replaces the money field's
        // filter with one sized to the computed amount.
        coinInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});//最大输入长度
        // The watchers are created once and kept in fields so resetInputs can remove exactly these
        // instances.
        moneyWatcher = new MoneyInputWatcher();
        coinWatcher = new CoinInputWatcher();
        // Both focus listeners receive the activity so they can act on its fields.
        moneyInput.setOnFocusChangeListener(new MoneyInputFocusListener(this));
        coinInput.setOnFocusChangeListener(new CoinInputFocusListener(this));
    }


    /**
     * 重置输入框
     */
    private void resetInputs() {
        // Watchers are removed before clearing so that setText("") does not run their
        // recalculation. That run would reset selectionState to custom and overwrite the amounts a
        // grid tap has just shown.
        moneyInput.removeTextChangedListener(moneyWatcher);
        coinInput.removeTextChangedListener(coinWatcher);
        moneyInput.setText("");
        coinInput.setText("");
        // Focus is dropped from both fields so the keyboard listener has no field to keep active
        // after a grid tap.
        coinInput.clearFocus();
        moneyInput.clearFocus();
    }

    /**
     * 请求优惠券配置
     */
    private void loadPackages() {
        // The animation started here is stopped at the end of renderPackageGrid.
        loadingView.setOpenLoadingAnimation();//加载动画播放
        // The package list is requested per store, using the same store id as the recharge-info
        // request.
        game.recharge.request.StoreCombosRequest requestAll =
                new game.recharge.request.StoreCombosRequest(new PackagesCallback(this, this, toastHelper), deviceInfo.getStore_id());
        com.cyneno.RequestManager.getInstance().execute(requestAll);
    }

    /**
     * 渲染优惠券充值配置界面
     */
    @SuppressLint("WrongConstant")
    final void renderPackageGrid() {
        //没有数据
        if (noMemberItems == null || noMemberItems.size() == 0) {
            // An empty or null noMemberItems shows the no-data page and hides the form; the ratio
            // sort below only runs when that list has entries, even though it reads allItems.
            contentLayout.setVisibility(View.GONE);
            topUpsLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            //有数据
            contentLayout.setVisibility(View.VISIBLE);
            // Data case: the form is shown and the placeholder page hidden before the grids are
            // filled.
            topUpsLayout.setVisibility(View.VISIBLE);
            pagerLayout.setVisibility(View.GONE);
            //先代码过滤后再设置view布局
            sortedRatios.clear();
            // Each package's price per coin is formatted to six decimals, so price 8 for 100 coins
            // gives 0.080000 and price 1 for 10 coins gives 0.100000.
            if (allItems.size() != 0) {
                for (int i = 0; i < allItems.size(); i++) {
                    com.mireno.game.recharge.http.bean.RechargePackageBean item = (com.mireno.game.recharge.http.bean.RechargePackageBean)
                            allItems.get(i);
                    //根据比例排序
                    String ratioText = String.format("%.6f",
                            (item.getPrice() * 1.0) / item.getCoinCount());
                    // Only a 0/0 division yields NaN, which formats as the text NaN; such a
                    // package is skipped here and again in the matching loop, so it never enters
                    // the sorted order.
                    if (!"NaN".equals(ratioText)) {//首先不能除以0
                        // Ratios are parsed back from the six-decimal text, so two packages whose
                        // ratios agree to six places compare as equal below.
                        sortedRatios.add(AppUtil.toBigDecimal(ratioText));
                    }
                }
                //安进行价格排序，优惠券配置
                Collections.sort(sortedRatios);

                // Rebuilt on every render so it holds only the current packages, keyed 0, 1, 2… in
                // ascending price-per-coin order.
                selectedByIndex.clear();
                // Next free key in selectedByIndex; it advances only when a package is placed.
                int j = 0;
                //排序价格对比
                for (int i = 0; i < sortedRatios.size(); i++) {
                    // For each sorted ratio, the first package in allItems with that ratio and
                    // sortFlag 0 is placed. Equal ratios are therefore placed in allItems order,
                    // one package per sorted entry.
                    for (int k = 0; k < allItems.size(); k++) {
                        com.mireno.game.recharge.http.bean.RechargePackageBean item = (com.mireno.game.recharge.http.bean.RechargePackageBean)
                                allItems.get(k);
                        String ratioText = String.format("%.6f",
                                (item.getPrice() * 1.0) / item.getCoinCount());

                        if (!"NaN".equals(ratioText)) {//不是0，没除数
                            //比例相同且尚未选入的套餐
                            if (AppUtil.toBigDecimal(ratioText).
                                    subtract((BigDecimal) sortedRatios.get(i)).compareTo(BigDecimal.ZERO) == 0) {
                                // sortFlag 0 marks a package not yet placed; setting it to 1 stops
                                // a second package with the same ratio from reusing it.
                                if (item.getSortFlag() == 0) {
                                    item.setSortFlag(1);
                                    item.setRatio(AppUtil.toBigDecimal(ratioText));
                                    // With the two packages above, the 100-coin package gets key 0
                                    // and the 10-coin package gets key 1.
                                    selectedByIndex.put(j, item);
                                    j++;
                                    // Leaving the inner loop after one match keeps each sorted
                                    // ratio tied to exactly one package.
                                    break;
                                }
                            }
                        }

                    }

                }
                //充值套餐清空
                store.RechargePackageStore.getInstance().clear();
                //添加排序后的套餐
                for (int i = 0; i < selectedByIndex.size(); i++) {
                    // Keys are read from 0 upward, so the store receives packages in ascending
                    // price-per-coin order.
                    com.mireno.game.recharge.http.bean.RechargePackageBean item = (com.mireno.game.recharge.http.bean.RechargePackageBean)
                            selectedByIndex.get(i);
                    // The store is given text values: id, coin count, price, label and ratio.
                    store.RechargePackageStore.getInstance().addPackage(item.getId(), "" + item.getCoinCount(),
                            "" + item.getPrice(), item.getLabel(), "" + item.getRatio());
                }
                // The allocators read packages by index in step with sortedRatios, so this list
                // must keep the sorted order and have at least as many entries as sortedRatios.
                packages = store.RechargePackageStore.getInstance().getPackages();//筛选价格对比优惠券
                packagesCopy = store.RechargePackageStore.getInstance().getPackages();
                couponList = store.RechargePackageStore.getInstance().getCoupons();//获得支付优惠券包

                // An adapter is set only when the list has items, but the click listener on the
                // next line is attached either way.
                if (noMemberGridItems != null && noMemberGridItems.size() > 0) {
                    // Built with gridType 0 and the position last tapped, so a re-render keeps
                    // that item highlighted when selectionState matches.
                    RechargeGridAdapter gridAdapter = new RechargeGridAdapter(noMemberGridItems, 0, selectedPosition);
                    noMemberGrid.setAdapter(gridAdapter);
                }
                noMemberGrid.setOnItemClickListener(new NoMemberGridItemClickListener(this));

                if (memberGridItems != null && memberGridItems.size() != 0) {
                    // Same as the non-member grid but with gridType 1.
                    RechargeGridAdapter gridAdapter = new RechargeGridAdapter(memberGridItems, 1, selectedPosition);
                    memberGrid.setAdapter(gridAdapter);
                }

                memberGrid.setOnItemClickListener(new MemberGridItemClickListener(this));
            }
        }
        // Runs in both the empty and the data branch whenever a positive coin count came with the
        // intent.
        if (needCoin > 0) {//自定义充值币数猜之前传过来币数

            // This fills chosenItems through the greedy coin split, so the recharge button can
            // submit the prefilled amount without any further input.
            updateAmountDisplay(needCoin);
        }
        // Stops the animation started in loadPackages or by the refresh button.
        loadingView.setCloseLoadingAnimation();//加载liu动画关闭
    }

    /**
     * 根据币数更新显示
     *
     * @param coins 需要的币数
     */
    @SuppressLint("SetTextI18n")
    private void updateAmountDisplay(int coins) {
        // coinsToMoney also rebuilds chosenItems for this coin count, which submitRecharge later
        // sends.
        double money = coinsToMoney(coins); // 对充值金额的处理
        moneyText.setText(AppUtil.formatDecimal(money)); // 充值金额显示
        coinText.setText("" + coins); // 充值游戏币显示
        // 设置充值按钮颜色
        rechargeButton.setBackground(getResources().getDrawable(
                R.drawable.push_btn_can_press_selected));
    }

    /**
     * 提示开通会员对话框
     */
    final void showPurchaseDialog() {
        // The confirm card's listener receives the dialog so it can act on it; the cancel card
        // gets it too.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_game_bootprompt_layout, null);
        TextView leftText = (TextView) view.findViewById(R.id.tv_left);
        TextView rightText = (TextView) view.findViewById(R.id.tv_right);
        TextView titileTv = (TextView) view.findViewById(R.id.tv_title);
        titileTv.setText(getResources()
                .getString(R.string.game_nomal_tixing));
        TextView infoText = (TextView) view.findViewById(R.id.tv_update_info);
        infoText.setText(getResources().getString(R.string.game_nomal_appaly_member_tip));
        leftText.setText(getResources().getString(R.string.game_cancel));
        rightText.setText(getResources().getString(
                R.string.game_nomal_goto_appaly_member_tip));
        CardView cancelCard = (CardView) view.findViewById(R.id.cv_cancel);
        CardView confirmCard = (CardView) view.findViewById(R.id.cv_know);

        confirmCard.setOnClickListener(new ApplyMemberClickListener(this, dialog));
        cancelCard.setOnClickListener(new CancelDialogClickListener(this, dialog));

        // Touching outside does not close the dialog, so the user has to choose one of the two
        // cards.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.show();
        android.view.WindowManager.LayoutParams parmes = dialog.getWindow()
                .getAttributes();
        // The dialog is widened to 80% of the first value of AppUtil.getScreenSize(); the
        // attributes are read after show(), once the window exists.
        parmes.width = (int) (AppUtil.getScreenSize()[0] * 0.8);
        dialog.getWindow().setAttributes(parmes);

    }
    //以下计算币数和人民币比例金额互换

    /**
     * 币数到人民币转换
     */
    private double coinsToMoney(double coinCount) {
        // chosenItems is refilled first; the total below is read from that list.
        allocateByCoins(coinCount);

        double totalPrice = 0.;
        // Total price is the sum of price × count over chosenItems, matched to allItems by id. For
        // the split in allocateByCoins this is 2 × 8 + 3 × 1 = 19. A package id present twice in
        // allItems is counted twice.
        for (int i = 0; i < chosenItems.size(); i++) {
            // Each chosen entry is matched to allItems by id, and that package's price is
            // multiplied by the chosen count.
            for (int j = 0; j < (allItems).size(); j++) {
                if (((com.mireno.game.recharge.http.bean.RechargePackageBean) (allItems).get(j)).getId() == ((com.mireno.game.recharge.http.bean.SelectedPackageBean) chosenItems
                        .get(i)).getPackageId()) {
                    totalPrice += (((com.mireno.game.recharge.http.bean.RechargePackageBean) (allItems).get(j))
                            .getPrice() * 1.) * ((com.mireno.game.recharge.http.bean.SelectedPackageBean) chosenItems.get(i))
                            .getCount();
                }
            }
        }
        // A count-0 entry adds nothing, so a leftover too small for the last package is not
        // charged.
        return totalPrice;
    }

    /**
     * 按币数选择套餐
     */
    private double allocateByCoins(double coins) {
        // Each call starts a fresh split, replacing any earlier selection or grid tap.
        chosenItems.clear();
        // The loop bounds come from sortedRatios while packages are read by the same index, so
        // both lists must match in order and length.
        for (int i = 0; i < sortedRatios.size(); i++) {
            // Once the coins are used up, the remaining packages are skipped.
            if (coins <= 0)
                continue;// 数量不足
            com.mireno.game.recharge.http.bean.RechargePackageBean currentPkg = (com.mireno.game.recharge.http.bean.RechargePackageBean) packages
                    .get(i);
            // With A = 100 coins for 8 and B = 10 coins for 1, 230 coins gives A×2 with 30 left,
            // then B×3 with 0 left, which costs 19.
            if (coins - currentPkg.getCoinCount() >= 0) {// 当前套餐可购买
                // The exact-multiple branch and the remainder branch compute the same count and
                // rest.
                if (coins % currentPkg.getCoinCount() == 0) {// 输入数量为套餐币数的整数倍
                    int count = (int) (coins / currentPkg.getCoinCount());
                    // The rest is cast to int, so a fractional coin count loses its fraction after
                    // the first package is taken.
                    coins = (int) (coins - currentPkg.getCoinCount() * count);
                    addSelection(currentPkg, count);
                } else {// 自定义套餐
                    int count = (int) (coins / currentPkg.getCoinCount());
                    coins = (int) (coins - currentPkg.getCoinCount() * count);
                    addSelection(currentPkg, count);
                }
            } else {// 当前套餐大于当前可分配数量
                // Only the last package handles a leftover smaller than itself; earlier packages
                // that are too large are passed over.
                if ((i == sortedRatios.size() - 1)) { // 最后一个套餐
                    if (coins > currentPkg.getCoinCount()) {// 大于最小套餐数量，兑换此套餐
                        addSelection(currentPkg, 1);
                        coins = 0;
                    } else {// 不满足任何套餐
                        // For 205 coins, A×2 leaves 5, below B's 10 at the last index, so B is
                        // recorded with count 0 and the rest is set to zero; the price is 16.
                        addSelection(currentPkg, 0);
                        coins = 0;
                    }
                }
            }
        }
        // Remaining coins are returned; for 235 the split is A×2 and B×3 and 5 is returned.
        // coinsToMoney does not use this value.
        return coins;
    }

    /**
     * 重置选择方式
     */
    void resetSelection() {
        // 2 means custom input. A grid adapter highlights an item only when its gridType (0 or 1)
        // equals this state.
        selectionState = 2; // 默认为自定义状态
        // 清空grid背景
        clearNoMemberGridBackgrounds();
        // 有会员
        clearMemberGridBackgrounds();
    }

    /**
     * Only children that exist now (getChildCount) and are LinearLayouts are reset to the normal
     * background.
     */
    private void clearMemberGridBackgrounds() {
        if (memberGrid != null) {
            for (int i = 0; i < memberGrid.getChildCount(); i++) {
                if (memberGrid.getChildAt(i) instanceof LinearLayout) {
                    memberGrid.getChildAt(i).setBackgroundResource(
                            R.drawable.re_gridview_bg_nomal);
                }
            }
        }
    }

    /**
     * Same reset as clearMemberGridBackgrounds, applied to the non-member grid.
     */
    private void clearNoMemberGridBackgrounds() {
        if (noMemberGrid != null) {
            for (int i = 0; i < noMemberGrid.getChildCount(); i++) {
                if (noMemberGrid.getChildAt(i) instanceof LinearLayout) {
                    noMemberGrid.getChildAt(i).setBackgroundResource(
                            R.drawable.re_gridview_bg_nomal);
                }
            }
        }
    }

    /**
     * 根据金额输入框的内容计算币数
     *
     * @param money 金额
     */
    private double moneyInputToCoins(double money) {
        // The parameter is overwritten: the amount is re-read from the money field, with empty
        // text or a lone "." read as 0.
        String moneys =
                StringUtil.isEmpty(moneyInput.getText()
                        .toString().trim()) || ".".equals(moneyInput.getText().toString().trim()) ? "0" : moneyInput.getText()
                        .toString().trim();
        money = Double.parseDouble(moneys);
        return moneyToCoinTotal(money);
    }

    /**
     * 人民币到币数转换
     */
    private double moneyToCoinTotal(double money) {
        // Fills chosenItems with the greedy price split before the coins are totalled.
        allocateByPrice(money);
        double totalCoinCount = 0.;
        for (int i = 0; i < chosenItems.size(); i++) {
            for (int j = 0; j < (allItems).size(); j++) {
                if (((com.mireno.game.recharge.http.bean.RechargePackageBean) (allItems).get(j)).getId() == ((com.mireno.game.recharge.http.bean.SelectedPackageBean) chosenItems
                        .get(i)).getPackageId()) {
                    // Each entry adds coin count × chosen count, floored; with the split 20 → A×2
                    // and B×4, the total is 200 + 40 = 240 coins.
                    totalCoinCount += Math
                            .floor(
                                    (((com.mireno.game.recharge.http.bean.RechargePackageBean) (allItems).get(j))
                                            .getCoinCount() * 1.0F) * ((com.mireno.game.recharge.http.bean.SelectedPackageBean) chosenItems
                                            .get(i)).getCount());
                }
            }
        }
        // A count-0 entry from the last-package case adds no coins.
        return totalCoinCount;
    }

    /**
     * 按照人民币选择币数
     */
    private void allocateByPrice(double money) {
        // Same greedy split as allocateByCoins but measured in price; packages are still taken in
        // ascending price-per-coin order and the remainder is cast to int after each one. With A =
        // 100 coins for 8 and B = 10 coins for 1, an amount of 20 gives A×2, leaving 4, then B×4.
        chosenItems.clear();
        for (int i = 0; i < sortedRatios.size(); i++) {
            // Once the amount is used up, the remaining packages are skipped.
            if (money <= 0)
                continue;// 金额不足
            com.mireno.game.recharge.http.bean.RechargePackageBean currentPkg = (com.mireno.game.recharge.http.bean.RechargePackageBean) packages
                    .get(i);
            // A package is taken whenever its price fits into the amount still left.
            if (money - currentPkg.getPrice() >= 0) {// 当前套餐可购买
                if (money % currentPkg.getPrice() == 0) {// 输入金额为套餐货币的整数倍
                    int count = (int) (money / currentPkg.getPrice());
                    money = (int) (money - currentPkg.getPrice() * count);
                    addSelection(currentPkg, count);
                } else {// 自定义套餐
                    int count = (int) (money / currentPkg.getPrice());
                    // The cast to int drops the fractional rest, so 20.5 with A first leaves (int)
                    // 4.5 = 4 and the half unit is never allocated.
                    money = (int) (money - currentPkg.getPrice() * count);
                    addSelection(currentPkg, count);
                }
            } else {// 当前套餐大于当前可分配金额
                // As in allocateByCoins, only the last package handles an amount smaller than its
                // price.
                if ((i == sortedRatios.size() - 1)) { // 最后一个套餐
                    if (money > currentPkg.getPrice()) {// 大于最小套餐数量，兑换此套餐
                        addSelection(currentPkg, 1);
                        money = 0;
                    } else {// 不满足任何套餐
                        // An amount below the last package's price is recorded as that package
                        // with count 0, so it yields no coins.
                        addSelection(currentPkg, 0);
                        money = 0;
                    }
                }
            }
        }
    }

    /**
     * @param selCoinPkg  币套餐包
     * @param selectCount 数量
     */
    private void addSelection(com.mireno.game.recharge.http.bean.RechargePackageBean selCoinPkg, int selectCount) {
        // Builds one request entry from the package id and count; the count is stored as a double.
        com.mireno.game.recharge.http.bean.SelectedPackageBean item = new com.mireno.game.recharge.http.bean.SelectedPackageBean();
        // 套餐id
        item.setPackageId(selCoinPkg.getId());
        // 数量
        item.setCount((double) selectCount);

        // Appends only; each caller clears chosenItems first, so earlier entries never leak into a
        // new split.
        chosenItems.add(item);
    }


    /**
     * 选择优惠券套餐
     *
     * @param position 所选择的位置（item）
     * @param selList  选择的全部优惠券配置
     */
    final void onPackageSelected(AdapterView<?> parent, View view, int position,
                                 List selList, AutoHeightGridView gridView) {
        // Input fields are cleared with their watchers detached, so the cleared text does not
        // trigger a new split.
        resetInputs();
        // A grid tap discards any typed-amount split; the list ends this method holding one entry.
        chosenItems.clear();
        selectedPosition = position;
        // -1 stops the keyboard listener from pulling focus back into an input after the tap.
        focusedInput = -1;
        // 修改选中背景
        highlightSelected(parent, view, position, selList, gridView);
        com.mireno.game.recharge.http.bean.RechargePackageBean selectedItem = (com.mireno.game.recharge.http.bean.RechargePackageBean)
                selList.get(position);
        // 对充值金额的处理
        String money = AppUtil.formatDecimal(selectedItem.getPrice());
        String coinCount = selectedItem.getCoinCount() + "";
        // Only the summary texts change; the input fields stay empty after resetInputs.
        setAmountTexts(money, coinCount);

        com.mireno.game.recharge.http.bean.SelectedPackageBean select = new com.mireno.game.recharge.http.bean.SelectedPackageBean();
        // The id is turned into text and parsed back, so the entry carries the package id as an
        // int.
        select.setPackageId(Integer.parseInt(selectedItem.getId() + ""));
        // A tapped package is always bought once.
        select.setCount((double) Integer.parseInt("1"));
        chosenItems.add(select);
    }

    /**
     * 设置money与coin的文本
     */
    private void setAmountTexts(String money, String coinCount) {
        // 充值金额显示;充值游戏币显示
        moneyText.setText(money);
        coinText.setText(coinCount);
    }

    /**
     * 修改选中背景
     */
    private void highlightSelected(AdapterView<?> parent, View view,
                                   int position, List selList, AutoHeightGridView gridView) {
        // The grid that was not tapped is cleared, chosen by memberMode, so only one item across
        // both grids stays highlighted.
        if (memberMode) {
            // 清空非会员
            clearNoMemberGridBackgrounds();
        } else {
            clearMemberGridBackgrounds();
        }

        // 设置充值按钮颜色
        rechargeButton.setBackground(getResources().getDrawable(R.drawable.push_btn_can_press_selected));
        // 其他item背景为默认,被选中的为选中背景
        for (int i = 0; i < gridView.getChildCount(); i++) {
            // Every current child of the tapped grid goes back to normal before the tapped one is
            // marked.
            if (gridView.getChildAt(i) instanceof LinearLayout) {
                gridView.getChildAt(i).setBackgroundResource(
                        R.drawable.re_gridview_bg_nomal);
            }
        }

        // The highlight uses the child at the tapped position, which matches the adapter item only
        // while that item's view is a current child of the grid.
        gridView.getChildAt(position).setBackgroundResource(
                R.drawable.re_gridview_bg_select);
    }

    /**
     * 充值界面的数据获取
     */
    private void loadRechargeInfo() {
        // The callback receives the activity and toastHelper; the request is scoped to the store
        // id from the intent.
        requests.StoreRechargeInfoRequest requestAll =
                new requests.StoreRechargeInfoRequest(new RechargeInfoCallback(this, this, toastHelper), deviceInfo.getStore_id());
        com.cyneno.RequestManager.getInstance().execute(requestAll);
    }

    /**
     * 对提示打钩字条滚动的设置
     */
    private void showAutoScrollMessages(List messages) {
        // Old lines are removed first, so repeated calls replace the tips rather than append to
        // them.
        autoScrollAnimator.removeAllViews();
        // With no tips the flag stays unset and no message is posted, so nothing scrolls.
        if (messages == null || messages.size() == 0)
            return;
        for (int i = 0; i < messages.size(); i++) {
            TextView textView = (TextView) View.inflate(this,
                    R.layout.item_auto_scroll_layout, null);
            textView.setText((CharSequence) messages.get(i));
            autoScrollAnimator.addView(textView);
        }
        autoScrolling = true;
        // The first message is posted after delayMillis (3000 ms) to the AutoScrollHandler bound
        // to this activity.
        handler.sendMessageDelayed(new Message(), delayMillis);
    }


    /**
     * 在线充值提示动画
     */
    public void startScrollAnimation() {
        // The outgoing tip slides with the up animation and the incoming one with the down
        // animation.
        autoScrollAnimator.setOutAnimation(this, R.anim.auto_up_scroll_anim);
        autoScrollAnimator.setInAnimation(this, R.anim.auto_down_scroll_anim);
        // Moves the animator on to the next tip line.
        autoScrollAnimator.showNext();
    }

    @Override
    public void initListener() {
        // All four views route their clicks to onClick.
        actionBar.setOnBackClickListener(this);
        rechargeButton.setOnClickListener(this);
        vipMemberText.setOnClickListener(this);
        refreshText.setOnClickListener(this);
    }

    /**
     * item监听
     *
     * @param view
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // The view id chooses the action; super.onClick runs after every case, including back.
        switch (view.getId()) {
            case R.id.tv_vip_member:
                openMemberApply();
                break;
            case R.id.ll_nomal_chongzhi_btn:// 充值按钮
                submitRecharge();// 提交充值方法
                break;
            case R.id.back_btn:
                finish();
                break;
            // Refresh returns the page to the loading state and asks for the packages again;
            // renderPackageGrid later hides the loading page.
            case R.id.tv_simple_fresh:// 刷新按钮
                contentLayout.setVisibility(View.GONE);
                pagerLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setOpenLoadingAnimation();
                noWifiLayout.setVisibility(View.GONE);
                loadPackages();
                break;
            default:
                break;
        }
        // The base class also handles every click, whether or not a case above matched.
        super.onClick(view);
    }

    /**
     * 开通会员
     */
    final void openMemberApply() {
        // Passes the same device info on, plus the address field, to the membership page.
        Intent intent = new Intent(this, ApplyMbershipActivity.class);
        intent.putExtra("CurDeviceInfo", deviceInfo);
        intent.putExtra("address",address);
        startActivity(intent);
    }

    /**
     * 提交充值
     */
    private void submitRecharge() {
        // The store id is read before validation, and the request is scoped to it.
        int storeId = deviceInfo.getStore_id();
        // 当用户选择自定义输入时判断金额与币数
        if (selectionState == 2) {
            // In custom mode both summary texts must be non-empty; otherwise the button is greyed
            // and nothing is sent.
            String money = moneyText.getText().toString().trim();
            String coinCount = coinText.getText().toString().trim();
            if (StringUtil.isEmpty(money)
                    || StringUtil.isEmpty(coinCount)) {
                // 充值金额或者币数为空时不充值
                rechargeButton.setBackground(getResources().getDrawable(
                        R.drawable.push_icon_border_nomal));
                return;
            }
        }
        // 提交选择的套餐信息
        if (chosenItems == null || chosenItems.size() == 0) {
            // An empty selection, such as an amount the split turned into nothing, shows a toast
            // and sends nothing.
            showToastRes(R.string.game_nomal_RechargePage6);
            return;
        }
        showToast("");
        // chosenItems is passed to the request as it stands, with package ids and counts from a
        // grid tap or a greedy split.
        requests.SubmitRechargeRequest request =
                new requests.SubmitRechargeRequest(new SubmitRechargeCallback(this, this, toastHelper),
                        storeId, chosenItems);
        com.cyneno.RequestManager.getInstance().execute(request);
    }

    /**
     * 弹出信息提示
     *
     * @param msg 提示信息
     */
    void showMessageDialog(String msg) {
        // Builds a one-button notice whose text is the given message.
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View customView = LayoutInflater.from(this).inflate(
                R.layout.item_up_window_end_game, null);
        TextView title = (TextView) customView.findViewById(R.id.tv_title);
        title.setText(getResources().getString(R.string.game_nomal_xian_e_tip));
        TextView message = (TextView) customView.findViewById(R.id.tv_tishi);
        TextView sureTv = (TextView) customView.findViewById(R.id.tv_sure);
        sureTv.setText(getString(R.string.game_ok));// OK
        LinearLayout sureLayout = (LinearLayout) customView.findViewById(R.id.ll_marksure);
        message.setText(msg);
        // The OK area's listener receives the dialog so it can act on it.
        sureLayout.setOnClickListener(new MessageDialogClickListener(this, dialog));

        // Neither back nor an outside touch closes this dialog, so the OK area is the only way
        // out.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(customView);
        dialog.show();
        android.view.WindowManager.LayoutParams parmes = dialog.getWindow()
                .getAttributes();
        // Sized to 80% of the default display width, read through the window manager.
        parmes.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        dialog.getWindow().setAttributes(parmes);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the page returns to the foreground, so the package list is requested
        // again on every resume.
        loadPackages();
    }

    @Override
    public void onEvent(ValueHolder usualEvent) {
        // Only event value 23 is acted on; it closes this page.
        switch (usualEvent.getValue()) {
            case 23:// 接受关闭页面通知
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older devices need the
        // earlier removeGlobalOnLayoutListener name.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
        } else {
            getWindow().getDecorView().getViewTreeObserver()
                    .removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        // Clearing the flag marks the tip scrolling as stopped before the activity goes away.
        autoScrolling = false;//关闭提示滚动动画
        // Unregisters from the bus so events stop reaching a finished activity.
        MessageBus.getInstance().removeListener(this);//关闭注册监听
        super.onDestroy();
    }

    /**
     * Left empty, so this page adds no window flags.
     */
    @Override
    public void setupWindowFlags() {
    }

    /**
     * GridView中item的holder布局
     */
    static class GridItemHolder {
        /**
         * Views of one grid cell are cached in the cell's tag so a recycled cell skips
         * findViewById.
         */
        LinearLayout nomalStyleLayout;
        LinearLayout customStyleLayout;
        TextView comboText;
        TextView priceText;
    }

    /**
     * 充值界面adapter
     */
    class RechargeGridAdapter extends BaseListAdapter {
        /**
         * Items shown by this grid, indexed by adapter position.
         */
        List items;
        /**
         * 0 for the non-member grid, 1 for the member grid; compared with selectionState when
         * choosing the highlight.
         */
        int gridType;
        /**
         * Copy of the activity's selected position taken when the adapter was built; later taps do
         * not update it.
         */
        int selectedPosition;

        RechargeGridAdapter(List items, int gridType, int selectedPosition) {
            super(items);
            this.items = items;
            this.gridType = gridType;
            this.selectedPosition = selectedPosition;
        }

        @SuppressLint({"WrongConstant", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemHolder holder;
            // A null convertView gets a new cell and holder; otherwise the holder comes back from
            // the tag.
            if (convertView == null) {//添加布局文件
                convertView = View.inflate(AppUtil.getAppContext(),
                        R.layout.item_gridview_rechage_info, null);
                holder = new GridItemHolder();
                holder.nomalStyleLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_nomal_style);
                holder.customStyleLayout = (LinearLayout) convertView
                        .findViewById(R.id.ll_custom_style);
                holder.comboText = (TextView) convertView.findViewById(R.id.tv_combos);
                holder.priceText = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            // 初始化样式
            com.mireno.game.recharge.http.bean.RechargePackageBean item = (com.mireno.game.recharge.http.bean.RechargePackageBean) items
                    .get(position);
            // Recycled cells may carry the selected background, so each bind resets it before
            // deciding on the highlight.
            convertView.setBackgroundResource(R.drawable.re_gridview_bg_nomal);
            // The highlight appears only when this grid's type equals selectionState and the
            // position matches the stored one.
            if (gridType == selectionState && position == selectedPosition) {
                convertView
                        .setBackgroundResource(R.drawable.re_gridview_bg_select);
            }
            // Only the normal style is used; the custom-style layout is always hidden.
            holder.nomalStyleLayout.setVisibility(View.VISIBLE);
            holder.customStyleLayout.setVisibility(View.GONE);
            // Each cell shows the package's coin count and its formatted price.
            holder.comboText.setText("" + item.getCoinCount());
            holder.priceText.setText(AppUtil.formatDecimal(item.getPrice()));
            return convertView;
        }
    }

    /**
     * 金额输入框监听，输入限制最大金额
     */
    class MoneyInputWatcher extends SimpleTextWatcher {

        /**
         * Each edit sets custom mode, recomputes coins from the typed amount through the greedy
         * price split, and mirrors the result into the coin field and summary texts.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            super.onTextChanged(s, start, before, count);
            // 输入改变时，充值方式设为自定义输入
            resetSelection();
            // 设置money的文本
            if (moneyInput.getText().toString().trim().indexOf('0') == 0) {// 金额第一位为0
                // Any text starting with 0, including 0.5, is cleared, the amount summary shows 0
                // and the button is greyed.
                moneyInput.setText("");
                moneyText.setText("0");
                rechargeButton.setBackground(getResources()
                        .getDrawable(R.drawable.push_icon_border_nomal));
            } else {
                double money;
                // 金额为空则设为0
                String monText =
                        StringUtil.isEmpty(s.toString()
                                .trim()) || ".".equals(s.toString().trim()) ? "0" : s.toString().trim();
                // Empty text or a lone "." counts as 0.
                money = Double.parseDouble(monText);

                // A zero amount greys the button, shows a toast and sets the summary to 0, but the
                // coin calculation below still runs.
                if (money <= 0) {
                    // 如果金额<=0，充值按钮背景设为灰色
                    rechargeButton.setBackground(getResources()
                            .getDrawable(R.drawable.push_icon_border_nomal));
                    showToastAsync(AppUtil.getAppResources().getString(R.string.game_nomal_RechargePage1));
                    moneyText.setText("0");
                } else {
                    rechargeButton.setBackground(getResources()
                            .getDrawable(R.drawable.push_btn_can_press_selected));
                }
                // 根据金额计算币数
                double coinTotal = moneyInputToCoins(money);

                // While the formatted coin total is longer than six characters, the last typed
                // character is dropped and the total recomputed.
                if (AppUtil.formatDecimal(coinTotal).length() > 6) {//精度太高，或者意思常规不匹配数字过大
                    do {
                        // A single character is never removed, so the field keeps at least one
                        // character.
                        if (moneyInput.getText().length() > 1) {
                            moneyInput.setText(moneyInput.getText().toString()
                                    .substring(0, moneyInput.getText().length() - 1));
                        }
                        coinTotal = moneyInputToCoins(Double.parseDouble(moneyInput.getText().toString()));
                    } while (AppUtil.formatDecimal(coinTotal).length() > 6);
                    // Puts the cursor after the trimmed text.
                    moneyInput.setSelection(moneyInput.getText().length());
                }

                // The amount summary shows the raw typed text; coins are shown formatted, and as
                // empty when the total is 0.
                moneyText.setText("" + moneyInput.getText().toString().trim());
                coinInput.setText(coinTotal == 0 ? ""
                        : AppUtil.formatDecimal(coinTotal));
                coinText.setText(coinTotal == 0 ? ""
                        : AppUtil.formatDecimal(coinTotal));
            }
        }

    }

    /**
     * 币数输入框监听，输入限制最大币数
     */
    class CoinInputWatcher extends SimpleTextWatcher {

        /**
         * Mirrors MoneyInputWatcher in the other direction: coins are turned into money by the
         * greedy coin split, and the money field's length cap is reset each time to the length of
         * the amount's plain text plus five minus the length of its formatted integer part.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            super.onTextChanged(s, start, before, count);
            // 输入改变时，充值方式设为自定义输入
            resetSelection();
            // 设置coin的文本
            if (coinInput.getText().toString().trim().indexOf('0') == 0) {// 币数第一位为0
                // A coin count starting with 0 is cleared, the coin summary shows 0 and the button
                // is greyed.
                coinInput.setText("");
                coinText.setText("0");
                rechargeButton.setBackground(getResources()
                        .getDrawable(R.drawable.push_icon_border_nomal));
            } else {
                double coin;
                // 币数为空则设为0
                String input = s + "";
                // The raw text is used without trimming; empty text or a lone "." counts as 0.
                String coinValue = StringUtil.isEmpty(input) || ".".equals(input) ? "0" : input;
                coin = Double.parseDouble(coinValue);

                // Zero coins grey the button, show a toast and set the summary to 0; the money
                // calculation still runs.
                if (coin <= 0) {
                    // 如果币数<=0，充值按钮背景设为灰色
                    rechargeButton.setBackground(getResources()
                            .getDrawable(R.drawable.push_icon_border_nomal));
                    showToastAsync(getResources().getString(R.string.game_nomal_RechargePage2));
                    coinText.setText("0");
                } else {
                    // A positive coin count makes the button active.
                    rechargeButton.setBackground(getResources()
                            .getDrawable(R.drawable.push_btn_can_press_selected));
                }
                // 根据币数计算金额
                double money = coinsToMoney(coin);
                // 设置限制输入位数
                moneyInput
                        .setFilters(new InputFilter[]{new InputFilter.LengthFilter(
                                (money
                                        + "").length()
                                + 5
                                - AppUtil.formatIntegerPart(money).length())});
                // 判断截取输入位数
                if (AppUtil.formatIntegerPart(money).length() > 5) {
                    // While the amount's formatted integer part is longer than five characters,
                    // the last coin digit is dropped and the amount recomputed.
                    do {
                        if (coinInput.getText().length() > 1)
                            coinInput.setText(coinInput.getText().toString()
                                    .substring(0, coinInput.getText().length() - 1));
                        // Recomputes from the field's current text, which also refreshes
                        // chosenItems for the trimmed count.
                        money = calcMoneyFromCoinField(Double.parseDouble(coinInput.getText().toString()));
                    } while (AppUtil.formatIntegerPart(money).length() > 5);
                    // Puts the cursor after the trimmed text.
                    coinInput.setSelection(coinInput.getText().length());
                }
                // 币数显示（游戏）
                coinText.setText("" + coinInput.getText().toString().trim());
                // 对充值金额的处理
                moneyInput.setText(money == 0 ? "" : AppUtil.formatDecimal(money));// 金额输入框
                // A zero amount leaves both money texts empty.
                moneyText.setText(money == 0 ? "" : AppUtil.formatDecimal(money)); // 充值金额显示
            }
        }

        /**
         * The argument is not used: the coin field is read again, with empty text read as 0.
         */
        private double calcMoneyFromCoinField(double curCoins) {
            String coinString = StringUtil.isEmpty(coinInput
                    .getText().toString().trim())
                    ? "0"
                    : coinInput.getText().toString().trim();
            return coinsToMoney(Double.parseDouble(coinString));
        }

    }

    /**
     * 对输入框位置监听
     */
    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Treats the window as showing a keyboard when the visible frame has lost more than a
         * third of the screen height.
         */
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();

            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            // With screenHeight 1920 and a visible frame from 0 to 1100, heightDiff is 820, above
            // 640, so the keyboard counts as shown.
            int heightDiff = screenHeight - (rect.bottom - rect.top);
            boolean visible = heightDiff > screenHeight / 3;

            if (visible) {
                // Runs on every layout pass while the keyboard is up, keeping the form scrolled to
                // the bottom.
                scrollView.fullScroll(View.FOCUS_DOWN);
                // Refocuses the last input field chosen; -1 matches no case, so nothing is
                // focused.
                switch (focusedInput) {
                    case 0:
                        moneyInput.requestFocus();
                        break;
                    case 1:
                        coinInput.requestFocus();
                        break;
                }
            }

            // Listeners are told only about changes, not about every layout pass with the same
            // state.
            if (keyboardShown && !visible || !keyboardShown && visible) {
                keyboardShown = visible;
                // Each registered listener gets the new state and the height difference in pixels.
                for (int i = 0; i < keyboardListeners.size(); i++) {
                    ((KeyboardListener) keyboardListeners.get(i)).onKeyboardChanged(
                            keyboardShown, heightDiff);
                }
            }

        }

    }

    /**
     * Callback for keyboard changes; receives the new state and the lost height from
     * KeyboardLayoutListener.
     */
    public interface KeyboardListener {
        void onKeyboardChanged(boolean showing, int height);
    }

    /**
     * Null is ignored; the list is created in initData, so adding earlier would fail.
     */
    public void addKeyboardListener(KeyboardListener listener) {
        if (listener != null)
            keyboardListeners.add(listener);
    }

    /**
     * Null is ignored; a listener added twice needs two removals.
     */
    public void removeKeyboardListener(KeyboardListener listener) {
        if (listener != null)
            keyboardListeners.remove(listener);
    }

    /**
     * 排序后的充值套餐
     */
    ArrayList packages;
    /**
     * Assigned the store's package list in the same step as packages.
     */
    ArrayList packagesCopy;
    /**
     * Coupon list taken from the store right after the sorted packages are added.
     */
    ArrayList couponList;
    int spareCount;
    /**
     * Coin count from the intent; when above 0, renderPackageGrid prefills the amounts and
     * chosenItems from it.
     */
    private int needCoin;//需要的币数
    /**
     * Backing list of the non-member grid adapter (gridType 0).
     */
    List noMemberGridItems = new ArrayList<com.mireno.game.recharge
            .http.bean.RechargePackageBean>();//非会员充值信息列表
    /**
     * Backing list of the member grid adapter (gridType 1).
     */
    List memberGridItems = new ArrayList<com.mireno.game.recharge
            .http.bean.RechargePackageBean>();//会员充值信息列表
    /**
     * Bound in initView; its animation runs from a package request until renderPackageGrid
     * finishes.
     */
    LoadingView loadingView;
    /**
     * Forwarded to the membership page as the "address" extra.
     */
    String address;
}
