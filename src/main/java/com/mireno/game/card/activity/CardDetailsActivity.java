/*
 * Shows one store's stored-value card. It reads the card bean from the intent, requests page 1 of
 * card info through RequestManager, and renders the result as a cost line, a card count, a barcode
 * and a card number split into groups of four. When the card has no number, it opens the recharge
 * screen once. The requesting flag is set before each load, and initData, pull-to-refresh, the
 * retry text and the click on id 35 all skip their load while it is set. The MessageBus listener
 * lives from initView to onDestroy, and the AppBar offset listener from onResume to onPause.
 */
package com.mireno.game.card.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BarCodeDisplayActivity;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.linearlayotmanager.CustomLinearLayoutManager;
import com.mireno.game.views.listener.AppBarStateChangeListener;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import app.ui.dialog.AppUtil;
import app.ui.dialog.BarcodeGenerator;
import app.ui.dialog.TextFormatUtil;
import cardmodel.ShopCardResult;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import store.request.UserCardInfoTask;

/**
 * 充值卡详情页面
 */

public class CardDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,EventListener {

    /**
     * Threshold shared by the store-id check and the record-count check: store ids at or below it
     * and a count equal to it are treated as absent.
     */
    private static final int ZERO_VALUE = 0; // 0整数

    private BasicActionBar actionBar; // ActionBar导航栏
    private TextView shopNameText; // 店名名称
    private TextView cardNumberText; // 充值卡编号
    private TextView costMoneyText; // 消费金额
    private TextView cardCountText; // 充值卡数量
    private ImageView cardNumberImage; // 充值卡编号条形码
    TextView btnNameText; // 按钮名称

    LinearLayout simpFromNetLayout; // 简单网络状态布局
    LinearLayout noWifiLayout; // 无网络布局
    private TextView checkFreshText; // 点击刷新文字
    LinearLayout loadingLayout; // 加载数据中布局
    LoadingView loadingView; // 加载动画

    private CardView rechargeCard; // 充值布局
    private CoordinatorLayout coordinatorLayout; // 协调布局
    private AppBarLayout appBarLayout; // 折叠效顶部分
    private  CardView codeCard; // 有编号状态
    private LinearLayout noCodeLayout; //无编号状态
    RecyclerView recyclerView; // 列表
    SwipeRefreshLayout swipeRefresh; // 下拉刷新

    RecyclerAdapter adapter;

    /**
     * Total record count from the latest result. Zero hides the count text.
     */
    int recordCount;

    private AppBarStateChangeListener appBarListener; // AppBar监听器
    private ShopCardInfoBean cardInfo; // 充值卡对象

    /**
     * Stays true once a load starts, so later refresh, retry or click triggers do nothing until
     * something clears it.
     */
    boolean requesting = false; // 是否请求
    public int pageSize = 20; // 每页条数
    /**
     * Sent with each request. loadCardInfo resets it to 1, and loadMore sends it unchanged.
     */
    public int pageNum = 1; // 页码
    boolean firstLoad = true; // 是否第一次加载
    /**
     * One-shot switch. The first time a card without a virtual number is shown, the recharge
     * screen opens and this turns false. From then on, handleCardInfo posts a delayed message when
     * the store id is missing.
     */
    private boolean autoOpenRecharge = true; // 自动打开充值页面


    int reloadCount = ZERO_VALUE;


    /**
     * Kept so onDestroy can recycle it.
     */
    private Bitmap barCodeBitmap; // 制作的条形码图片缓存

    /**
     * Set by the list loading items when they bind, so it always refers to the most recently bound
     * animation.
     */
    AnimationDrawable loadingAnimation; // 加载动画

    /**
     * Receives the delayed messages (obj 0) posted by handleCardInfo and onEvent.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new CardDetailsHandler(this);

    /**
     * Registers on the MessageBus before inflating the layout and collects the views. The intent
     * extra "ShopCardInfoBeanBundle" must hold a ShopCardInfoBean, because loadCardInfo and the
     * click handlers read its store id and fields.
     */
    @Override
    public void initView() {
        MessageBus.getInstance().addListener(this);

        setContentView(R.layout.activity_card_details);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        shopNameText = (TextView) findViewById(R.id.tv_shop_name);
        cardNumberText = (TextView) findViewById(R.id.tv_card_number);
        costMoneyText = (TextView) findViewById(R.id.tv_cost_money);
        cardCountText = (TextView) findViewById(R.id.tv_card_count);
        cardNumberImage = (ImageView) findViewById(R.id.iv_card_number);
        btnNameText = (TextView) findViewById(R.id.tv_btn_name);

        simpFromNetLayout = (LinearLayout) findViewById(R.id.ll_simp_from_net_notitle);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
        checkFreshText = (TextView) findViewById(R.id.tv_check_fresh_notitle);
        loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
        loadingView = (LoadingView) findViewById(R.id.loading_data);

        rechargeCard = (CardView) findViewById(R.id.cd_chongzhi);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordtl);


        codeCard = (CardView) findViewById(R.id.cd_code);
        noCodeLayout = (LinearLayout) findViewById(R.id.ll_nocode);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));


        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swip_refresh);
        swipeRefresh.setColorSchemeResources(
                R.color.blue_bright, R.color.green_light, R.color.red_light);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setEnabled(true);

        appBarLayout = (AppBarLayout) findViewById(R.id.appbar_bus);

        Intent intent = getIntent();
        cardInfo = (ShopCardInfoBean) intent.getSerializableExtra("ShopCardInfoBeanBundle");
    }

    @Override
    public void initData() {

        AppUtil.setScreenBrightness(this,200);

        // AppBar监听器
        appBarListener = new CardDetailsAppBarListener(this);

        if (!requesting) {
            requesting = true;

            loadCardInfo(); // 加载充值卡信息
        }
    }

    /**
     * 初始化RecyclerView监听器
     * */
    @SuppressLint("ClickableViewAccessibility")
    private void initScrollListener() {

        // The listener receives this activity so it can call loadMore when the list scrolls.
        recyclerView.addOnScrollListener(new CardDetailsLoadMoreListener(this));
    }

    /**
     * 加载更多
     */
    final void loadMore() {

        // Requests page pageNum with CardDetailsCallback instead of the refresh callback. pageNum
        // is not advanced here.
        firstLoad = false; // 不是第一次加载了
        UserCardInfoTask userCardInfoTask = new UserCardInfoTask(new CardDetailsCallback(this,this),
                pageNum, pageSize, cardInfo.getStore_id());
        RequestManager.getInstance().execute(userCardInfoTask);

    }

    int startPage = 1;

    /**
     * 加载卡片信息
     */
    final void loadCardInfo() {

        // A refresh always restarts from page 1, whatever page loadMore reached.
        pageNum = 1; // 刷新时, pageNum需要复位
        initScrollListener();

        loadingView.setOpenLoadingAnimation();

        // CardDetailsRefreshCallback handles the first-page response. Both callbacks receive this
        // activity twice, as two constructor arguments.
        UserCardInfoTask userCardInfoTask = new UserCardInfoTask(new CardDetailsRefreshCallback(this,this),
                pageNum, pageSize, cardInfo.getStore_id());
        RequestManager.getInstance().execute(userCardInfoTask);
    }

    /**
     * 处理卡片信息
     */
    @SuppressLint("WrongConstant")
    void handleCardInfo(ShopCardResult shopCardResult) {

        ShopCardInfoBean cardInfoBean = shopCardResult.getCardInfo();

        int storeId = cardInfoBean.getStore_id();

        // 使用从之前页面传过来的数据
        if(storeId <= ZERO_VALUE){

            if(!autoOpenRecharge){ // 已自动打开过充值页面时发送消息

                Message message = new Message();
                message.obj = 0;
                handler.sendMessageDelayed(message,1000);
            }

            cardInfoBean.setStore_id(cardInfo.getStore_id());
            cardInfoBean.setName(cardInfo.getName());
        }

        cardInfo = cardInfoBean;

        recordCount = shopCardResult.getTotalCount(); // 记录总数

        if(recordCount == ZERO_VALUE) {
            cardCountText.setVisibility(View.GONE);
        }else {
            TextFormatUtil.setFormattedText(cardCountText, R.string.game_nomal_card_number_tip,recordCount);
            cardCountText.setVisibility(View.VISIBLE);
        }

        // 显示卡片信息
        showCardInfo(cardInfo);
    }

    /**
     * 显示卡片信息
     * */
    @SuppressLint("WrongConstant")
    private void showCardInfo(ShopCardInfoBean shopCardInfoBean) {

        shopNameText.setText(shopCardInfoBean.getName()); // 设置店名名称

        final float MINIMUM_COST = 0; //最小值为0

        double cost_money = shopCardInfoBean.getTotal_cash() <= MINIMUM_COST?MINIMUM_COST:shopCardInfoBean.getTotal_cash(); // 消费金额
        TextFormatUtil.setFormattedText(costMoneyText, R.string.game_nomal_card_cost_tip,cost_money);

        // With a number, a barcode 800 px wide is drawn (height argument 0) and the text is
        // grouped by four. "1234567890" becomes "1234 5678 90 ", and "12345678" becomes "1234 5678
        // ". A space always follows the last group. If the barcode call throws, the text and the
        // card visibility are left unchanged and the stack trace is printed.
        if (!StringUtil.isEmptyOrNull(shopCardInfoBean.getVirtual_no())) {

            try {
                // 设置充值卡编号(每4位之间空一格)
                String cardNumberValue = "" + shopCardInfoBean.getVirtual_no();
                final int BAR_CODE_WIDTH = 800; // 条型码宽度
                barCodeBitmap = BarcodeGenerator.createBarcodeBitmap(shopCardInfoBean.getVirtual_no(),BAR_CODE_WIDTH,0);

                if(
                        barCodeBitmap != null
                        ){
                    cardNumberImage.setImageBitmap(barCodeBitmap);
                }

                StringBuilder spacedNumber = new StringBuilder();
                final int VIRTUL_CODE_LENGTH = 4; // 4的长度


                // 循环, 直到编号不足4位
                while (cardNumberValue.length() > VIRTUL_CODE_LENGTH) {

                    spacedNumber.append(cardNumberValue.substring(0, VIRTUL_CODE_LENGTH)).append(" ");
                    // 将编号切掉VIRTUL_CODE_LENGTH位
                    cardNumberValue = cardNumberValue.substring(VIRTUL_CODE_LENGTH);
                }
                spacedNumber.append(cardNumberValue).append(" ");

                cardNumberText.setText(spacedNumber.toString());

                codeCard.setVisibility(View.VISIBLE);
                noCodeLayout.setVisibility(View.GONE);
            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            // Without a number, the no-code layout is shown. The recharge screen opens only on the
            // first such result, because autoOpenRecharge is cleared before starting it.
            codeCard.setVisibility(View.GONE);
            noCodeLayout.setVisibility(View.VISIBLE);

            if(autoOpenRecharge){
                autoOpenRecharge = false;
                Intent intent = new Intent(CardDetailsActivity.this, CardRechargeActivity.class);

                Bundle bundle = new Bundle();
                bundle.putSerializable("ShopCardInfoBeanBundle", shopCardInfoBean);

                intent.putExtras(bundle);

                startActivity(intent);
            }
        }
    }

    /**
     * Every click goes to this activity's onClick, which dispatches on view id.
     */
    @Override
    public void initListener() {

        rechargeCard.setOnClickListener(this);
        cardNumberImage.setOnClickListener(this);
        checkFreshText.setOnClickListener(this);

        actionBar.setOnBackClickListener(this);
        actionBar.setOnRightTextClickListener(this); // 设置right文字点击事件
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A view whose id equals 35 reloads like pull-to-refresh, subject to the same
            // requesting guard.
            case(35):
                if (!requesting) {
                    requesting = true;

                    loadCardInfo(); // 重新加载数据
                }
                break;
            case(R.id.back_btn): // 返回按钮
                finish();
                break;
            // Passes the current cardInfo, which may already have been replaced by a server
            // result, to the history screen.
            case R.id.right_text: // 消费记录
                Intent intent = new Intent(CardDetailsActivity.this, CardHistoryRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("ShopCardInfoBeanBundle", cardInfo);

                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.tv_check_fresh_notitle:
                if (!requesting) {
                    requesting = true;
                    // The retry text swaps the no-network layout for the loading layout before
                    // reloading.
                    noWifiLayout.setVisibility(View.GONE);
                    loadingView.setOpenLoadingAnimation();
                    loadingLayout.setVisibility(View.VISIBLE);

                    loadCardInfo(); // 重新加载数据
                }
                break;
            case R.id.iv_card_number: // 点击充值卡条形码 iv_card_number
                // Opens the barcode display only when a virtual number exists. It passes the raw
                // number, not the spaced text.
                if (!StringUtil.isEmptyOrNull(cardInfo.getVirtual_no())) {
                    // 跳转条形码显示页面

                    Intent intent2 = new Intent(CardDetailsActivity.this, BarCodeDisplayActivity.class);
                    intent2.putExtra("BarCodeValue", cardInfo.getVirtual_no());

                    startActivity(intent2);
                }
                break;
            case R.id.cd_chongzhi: // 点击充值布局
                Intent intent3 = new Intent(CardDetailsActivity.this, CardRechargeActivity.class);

                Bundle bundle3 = new Bundle();
                bundle3.putSerializable("ShopCardInfoBeanBundle", cardInfo);

                intent3.putExtras(bundle3);

                startActivity(intent3);
                break;
            default:
                break;

        }
    }

    /**
     * 下拉刷新
     * */
    @Override
    public void onRefresh() {

        if (!requesting) {
            requesting = true;
            loadCardInfo(); // 重新加载数据
        }
    }

    /**
     * 事件处理
     * */
    @Override
    public void onEvent(ValueHolder valueHolder) {

        // An event with value 35 posts the same delayed obj-0 message that handleCardInfo posts.
        switch(valueHolder.getValue()){
            case(35):

                Message message = new Message();
                message.obj = 0;
                handler.sendMessageDelayed(message,1000);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Expands the bar and re-adds the listener on each resume. onPause removes it, so resumes
        // don't stack duplicate listeners.
        if (appBarListener != null) {

            appBarLayout.setExpanded(true);
            appBarLayout.addOnOffsetChangedListener(appBarListener);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the MessageBus so events stop reaching this destroyed activity.
        super.onDestroy();

        MessageBus.getInstance().removeListener(this);

        // 释放条形码图片占用的内存
        if (barCodeBitmap != null) {

            // Frees the bitmap's pixel memory. Nulling the field means the recycled bitmap is not
            // recycled a second time.
            barCodeBitmap.recycle();
            barCodeBitmap = null;
        }

        if(adapter != null){

            this.adapter.release();
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();

        if (appBarListener != null) {

            appBarLayout.removeOnOffsetChangedListener(appBarListener);
        }
    }
}
