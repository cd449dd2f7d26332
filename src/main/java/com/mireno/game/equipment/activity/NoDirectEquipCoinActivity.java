/*
 * Shows a coin-insert screen for the device passed in the "DeviceInformationBeanBundle" intent
 * extra, colouring its views from the device's combo style list and putting coins through a signed
 * StackCoinsRequest. initView binds the views and registers the activity on MessageBus. initData
 * then reads the device, builds the one-item list, sets the title, requests store info and binds
 * touch animations. MessageBus events drive the rest: refreshing device state, rebuilding the
 * list, finishing, and putting coins (value 52). handlePutCoin either opens the coin-short dialog
 * or calls submitPutCoin, which lets only one request through until onCoinCommitted resets
 * canSubmit. Several fields and methods are package-private, and the activity itself is handed to
 * each request callback it creates.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.RecyclerItemDecoration;
import com.mireno.game.base.webactivity.BasicNomalWebActivity;
import com.mireno.game.equipment.item.NonDirectEquipCoinItem;
import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.home.bean.UserPutCoinBean;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.receiver.http.bean.CritEggsBean;
import com.mireno.game.receiver.http.bean.EndGameInfo;
import com.mireno.game.recharge.activity.CoinReturnActivity;
import com.mireno.game.views.BackgroundLoader;
import com.mireno.game.views.linearlayotmanager.CustomLinearLayoutManager;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.StringUtil;
import com.cyneno.umeng.UmengAnalytics;
import session.UserSession;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.api.DeviceInfoRequest;
import app.api.DevInfoByNoRequest;
import app.api.StackCoinsUrlRequest;
import app.game.holder.CritEggsHolder;
import app.payload.UserPutCoinHolder;
import app.ui.anim.FlipAnimation;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;
import app.ui.dialog.DeviceParamsBuilder;
import app.ui.dialog.IntentExtrasHelper;
import app.ui.dialog.StatusBarUtil;
import app.ui.popup.MessagePopup;
import app.ui.webview.StandardDialog;
import game.recharge.request.StackCoinsRequest;

/**
 * Registered as a MessageBus listener in initView and removed in onDestroy, so events reach it
 * only while it is alive.
 */
public class NoDirectEquipCoinActivity extends BaseActivity implements EventListener {
    private BasicActionBar actionBar;
    private ImageView shopBarImage;
    private RelativeLayout accountLayout;
    TextView accountNumber;
    private ImageView rechargeButton;
    private ImageView exchangeButton;
    private TextView noRespondText;
    private ImageView againCoinButton;
    private TextView accountNumberSecond;
    private AppBarLayout appBar;
    private View lineView;
    LinearLayout easterLayout;
    LinearLayout jackpotLayout;
    View coinLine;
    LinearLayout poolButtonLayout;
    private ImageView easterIcon;
    private ImageView jackpotIcon;
    private TextView easterText;
    private TextView jackpotText;
    TextView luckyDrawText;
    private LinearLayout accountCoinLayout;
    RecyclerView recyclerView;
    private DeviceCombosStyleBean style;
    RecyclerAdapter adapter;
    /**
     * Becomes 1 in checkDeviceType and is never set back to 0 here; it is sent with every
     * StackCoinsRequest, and when it is 1 handleCommitResult shows the success toast.
     */
    private int typeFlag = 0;
    /**
     * Pay type that applyStyle looks for in the style list; nothing in this class changes it from
     * 2.
     */
    private int payType = 2;
    DeviceInformationBean deviceInfo;
    String jackpotUrl = "";
    String easterUrl = "";
    private int slotIndex = 1;
    private int pendingCount = 0;
    int lotteryCount = 0;
    private String deviceNo = "";
    /**
     * How many coins the user lacks, set by handlePutCoin; for example, 10 requested against 3
     * owned stores 7.
     */
    int coinShortfall;
    /**
     * Single-flight guard: submitPutCoin clears it before sending and only onCoinCommitted sets it
     * again, so further put-coin events send nothing until then.
     */
    boolean canSubmit = true;
    private String title = "";
    /**
     * Slot sent with the put-coin request, recomputed on every submitPutCoin call and never below
     * 1.
     */
    private int selectedSlot;
    private static final int initialCount = 0;
    int retryCount = 0;
    /**
     * Created on first use by showCoinShortDialog and reused after that.
     */
    StandardDialog coinDialog;
    /**
     * Last task posted on handler for event 15; onDestroy removes it.
     */
    Runnable refreshTask;

    @SuppressLint("HandlerLeak")
    Handler handler = new CoinMessageHandler(this);

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);
        // Must pair with removeListener in onDestroy, otherwise the bus keeps delivering events to
        // a destroyed activity.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_no_direct_equip_coin);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        shopBarImage = (ImageView) findViewById(R.id.iv_shop_bar);
        accountLayout = (RelativeLayout) findViewById(R.id.rl_coutant);
        accountNumber = (TextView) findViewById(R.id.tv_account_number);
        rechargeButton = (ImageView) findViewById(R.id.iv_chongzhi);
        exchangeButton = (ImageView) findViewById(R.id.iv_duihaun);
        noRespondText = (TextView) findViewById(R.id.tv_no_respond);
        againCoinButton = (ImageView) findViewById(R.id.iv_again_coin);
        accountNumberSecond = (TextView) findViewById(R.id.tv_account_number1);
        appBar = (AppBarLayout) findViewById(R.id.appbar_bus);
        lineView = findViewById(R.id.v_line);
        easterLayout = (LinearLayout) findViewById(R.id.ll_easter);
        jackpotLayout = (LinearLayout) findViewById(R.id.ll_jackpot);
        coinLine = findViewById(R.id.v_coin_line);
        poolButtonLayout = (LinearLayout) findViewById(R.id.ll_btn_pool);
        easterIcon = (ImageView) findViewById(R.id.iv_easter);
        jackpotIcon = (ImageView) findViewById(R.id.iv_jackpot);
        easterText = (TextView) findViewById(R.id.tv_easter);
        jackpotText = (TextView) findViewById(R.id.tv_jackpot);
        luckyDrawText = (TextView) findViewById(R.id.tv_luckly_draw);
        accountCoinLayout = (LinearLayout) findViewById(R.id.ll_account_coin);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The layout manager and decoration are set before any adapter is attached; setupAdapter
        // attaches a fresh adapter later.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerItemDecoration());
    }

    @Override
    public void initData() {
        // Everything after this dereferences deviceInfo.getCurDeviceInfo() without a null check,
        // so the extra must be present and must hold a current device.
        deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
        // Runs before updateTitle and requestStoreInfo so that typeFlag, the start page and the
        // style are already set when those run.
        setupAdapter();
        updateTitle();
        requestStoreInfo();
        bindAnimations();
    }

    private void bindAnimations() {
        // One animation instance is shared by both touch listeners, so its repeat count of -1
        // applies to both.
        FlipAnimation animation = new FlipAnimation();
        animation.setRepeatCount(-1);
        bindTouchAnimation(easterLayout, easterIcon, easterText, animation);
        bindTouchAnimation(jackpotLayout, jackpotIcon, jackpotText, animation);
    }

    private void bindTouchAnimation(LinearLayout layout, ImageView icon, TextView text, FlipAnimation animation) {
        layout.setOnTouchListener(new ShopItemTouchListener(this, icon, animation, text));
    }

    private void requestStoreInfo() {
        // Asks for data for the current device's store id. Event 46 runs this again.
        StackCoinsUrlRequest request = new StackCoinsUrlRequest(new DeviceInfoCallback2(this, this), deviceInfo.getCurDeviceInfo().getStore_id());
        RequestManager.getInstance().execute(request);
    }

    @SuppressLint("")
    final void applyStyle() {
        // Shown whenever the device reports zero or negative coins.
        int defaultCoins = 0;
        // Style selection takes the first entry whose pay type equals payType, otherwise the first
        // entry. For example, pay types [1, 2] with payType 2 pick the second. With a null or
        // empty list, every colour and image step is skipped and only the coin count is set.
        if (deviceInfo.getDeviceCombosStyleLits() != null && deviceInfo.getDeviceCombosStyleLits().size() > 0) {
            style = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(0);
            for (int index = 0; index < deviceInfo.getDeviceCombosStyleLits().size(); index++) {
                DeviceCombosStyleBean bean = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(index);
                if (bean.getPay_type() == payType) {
                    style = bean;
                    break;
                }
            }
            ColorUtil.setTextColorHex(accountNumberSecond, style.getContent_font_color());
            ColorUtil.setTextColorHex(accountNumber, style.getContent_font_color());
            ColorUtil.setTextColorHex(noRespondText, style.getBottom_font_color());
            ColorUtil.setTextColorHex(easterText, style.getBottom_font_color());
            ColorUtil.setTextColorHex(jackpotText, style.getBottom_font_color());
            ColorUtil.setBackgroundColorHex(poolButtonLayout, style.getBottom_bg_color());
            ColorUtil.setBackgroundColorHex(accountCoinLayout, style.getBg_color());
            ColorUtil.setBackgroundColorHex(accountLayout, style.getBg_color());
            ColorUtil.setBackgroundColorHex(appBar, style.getBg_color());
            ColorUtil.setBackgroundColorHex(lineView, style.getContent_line_color());
            BackgroundLoader.loadBackground(style.getBtn_recharge_url_before(), rechargeButton);
            BackgroundLoader.loadBackground(style.getBtn_exchange_url_before(), exchangeButton);
            Glide.with(this).load(style.getBg_url()).into(shopBarImage);
            Glide.with(this).load(style.getPrompt_url_before()).into(againCoinButton);
        }
        // Clamps the displayed balance at zero: -3 coins shows "0" and 25 shows "25".
        accountNumber.setText(new StringBuilder().append(deviceInfo.getCurDeviceInfo().getCoins() > 0 ? deviceInfo.getCurDeviceInfo().getCoins() : defaultCoins).append("").toString());
    }

    private void setupAdapter() {
        // Sets typeFlag before anything else uses it.
        checkDeviceType();
        // Marks the current device with start page "coin" before it is handed to the list item.
        deviceInfo.getCurDeviceInfo().setStartPage("coin");
        // A new adapter replaces the old one on each call, so event 35 rebuilds the list instead
        // of appending to it.
        adapter = new RecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.addItem(new NonDirectEquipCoinItem(deviceInfo));
        // Restyles after the item is added and refreshes the balance text from deviceInfo.
        applyStyle();
    }

    private void requestCoinInfo() {
        DevInfoByNoRequest request = new DevInfoByNoRequest(new DeviceBeanCallback(this, this), DeviceParamsBuilder.buildDeviceParams(deviceInfo));
        RequestManager.getInstance().execute(request);
    }

    void setCoinText(int coins) {
        accountNumber.setText("" + coins);
    }

    @Override
    public void initListener() {
        exchangeButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        easterLayout.setOnClickListener(this);
        againCoinButton.setOnClickListener(this);
        jackpotLayout.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onEvent(ValueHolder holder) {
        // Event values are compared as plain ints. Values not listed here are ignored.
        switch (holder.getValue()) {
            case 14:
                requestDeviceState();
                break;
            case 15:
                refreshTask = new CoinRefreshTask(this);
                // Refreshes after a one-second delay through handler. Each event 15 replaces
                // refreshTask with a new task.
                handler.postDelayed(refreshTask, 1000L);
                break;
            case 35:
                // Rebuilds the list and style from the current deviceInfo, then asks the server
                // for fresh device state.
                setupAdapter();
                requestDeviceState();
                break;
            case 36:
                finish();
                break;
            case 46:
                requestStoreInfo();
                break;
            case 52:
                // Expects that any holder with value 52 is a UserPutCoinHolder; any other type
                // would fail the cast.
                handlePutCoin(((UserPutCoinHolder) holder).getPutCoinBean());
                break;
        }
    }

    private void handlePutCoin(UserPutCoinBean bean) {
        // Needs a bean, a current device and a positive coin count; a null bean or a count of 0
        // goes to the toast branch.
        if (bean != null && deviceInfo.getCurDeviceInfo() != null && bean.getCoinCount() > 0) {
            // Compares owned coins with requested coins. Having exactly enough still submits;
            // having fewer records the shortfall and opens the dialog instead of sending a
            // request.
            if (deviceInfo.getCurDeviceInfo().getCoins() < bean.getCoinCount()) {
                coinShortfall = bean.getCoinCount() - deviceInfo.getCurDeviceInfo().getCoins();
                showCoinShortDialog();
            } else {
                submitPutCoin(bean.getCoinCount());
            }
        } else {
            showToastAsync("");
        }
    }

    private void submitPutCoin(int coinCount) {
        // Slot choice: use selected_location if it is positive, otherwise slot_num. A SelSlotNum
        // of exactly 1 overrides both, and anything still at or below 0 becomes 1. For example,
        // selected_location 0, slot_num 4 and SelSlotNum 2 give slot 4.
        selectedSlot = deviceInfo.getCurDeviceInfo().getSelected_location() <= 0 ? deviceInfo.getCurDeviceInfo().getSlot_num() : deviceInfo.getCurDeviceInfo().getSelected_location();
        if (deviceInfo.getCurDeviceInfo().getSelSlotNum() == 1) {
            selectedSlot = deviceInfo.getCurDeviceInfo().getSelSlotNum();
        }
        if (selectedSlot <= 0) {
            selectedSlot = 1;
        }
        int device_id = deviceInfo.getCurDeviceInfo().getDevice_id();
        // Refreshes typeFlag right before it is sent with the request.
        checkDeviceType();
        if (canSubmit) {
            canSubmit = false;
            // Request signature built from "userId:deviceId:coinCount", upper-cased
            String sign = AndroidUtil.md5((UserSession.getInstance().getUserId() + ":" + device_id + ":" + coinCount).toUpperCase());
            showToast("");
            // The callback gets the requested coin count and toastHelper along with the activity;
            // the request carries the slot, device, count, signature, deviceNo and typeFlag.
            StackCoinsRequest request = new StackCoinsRequest(new CoinResultCallback(this, this, toastHelper, coinCount), selectedSlot, device_id, coinCount, sign, 0, deviceNo, typeFlag);
            RequestManager.getInstance().execute(request);
        }
    }

    /**
     * Guards against a call made before setupAdapter has created an adapter.
     */
    final void clearAdapter() {
        if (adapter != null) {
            adapter.clear();
        }
    }

    void onCoinCommitted(int coins, String message) {
        // Reopens submitPutCoin for the next request before anything else runs.
        canSubmit = true;
        // Records a "stack_coin" analytics event on each committed put.
        UmengAnalytics.onEvent(AppUtil.getAppContext(), "stack_coin");
        handleCommitResult(null, coins, false, message);
    }

    private void handleCommitResult(EndGameInfo info, int coins, boolean flag, String message) {
        // Empties the list after a commit, so a later event 35 is what rebuilds it.
        clearAdapter();
        if (typeFlag == 1) {
            showToastAsync(getResources().getString(R.string.game_nomal_dui_coin_success_tip));
        }
        // Shows the popup only for a non-null, non-empty message.
        if (!StringUtil.isEmptyOrNull(message)) {
            showMessage(message);
        }
    }

    private void showMessage(String message) {
        new MessagePopup(this, message).show();
    }

    final void requestDeviceState() {
        // Sends nothing when deviceInfo is null or the current device has no device number.
        // getCurDeviceInfo() itself is dereferenced without a check.
        if (deviceInfo != null && !StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getDevice_no())) {
            // The callback gets the application context instead of the activity.
            DeviceInfoRequest request = new DeviceInfoRequest(new CurDeviceInfoCallback(this, AppUtil.getAppContext()), deviceInfo.getCurDeviceInfo().getDevice_no());
            RequestManager.getInstance().execute(request);
        }
    }

    private View.OnClickListener dialogClickListener = new DialogClickListener2(this);

    private void showCoinShortDialog() {
        if (coinDialog == null) {
            // Created with this screen's click listener and the coins-less tip text. Later calls
            // only show it again.
            coinDialog = new StandardDialog(this, dialogClickListener, "", getResources().getString(R.string.game_nomal_coins_less_tip), "", getResources().getString(R.string.game_nomal_putcoin10), 0.0);
        }
        coinDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_chongzhi:
                // Opens the recharge page with a needed-coin value of 0.
                openMealPage(0);
                break;
            case R.id.iv_duihaun:
                // Hands the current store's id and name to the exchange screen through a
                // serialized bean.
                ExchageGiftsBean bean = new ExchageGiftsBean();
                bean.setStoreId(deviceInfo.getCurDeviceInfo().getStore_id());
                bean.setShopName(deviceInfo.getCurDeviceInfo().getStore_name());
                Intent intentExchange = new Intent(this, ModeExchangeActivity.class);
                intentExchange.putExtra("ExchageGiftsBean", bean);
                startActivity(intentExchange);
                break;
            case R.id.ll_easter:
                // Does nothing when no easter URL is set.
                if (!StringUtil.isEmptyOrNull(easterUrl)) {
                    Intent intentEater = new Intent(this, BasicNomalWebActivity.class);
                    IntentExtrasHelper.putWebExtras(intentEater, "", easterUrl);
                    startActivity(intentEater);
                }
                break;
            case R.id.ll_jackpot:
                // With pending lottery draws and a jackpot URL, posts a CritEggsHolder with value
                // 43 on MessageBus carrying the store, user, count and this activity. The break
                // inside this block skips the web page below.
                if (lotteryCount > 0 && !StringUtil.isEmptyOrNull(jackpotUrl)) {
                    CritEggsBean bean2 = new CritEggsBean();
                    bean2.setStore_id(deviceInfo.getCurDeviceInfo().getStore_id());
                    bean2.setUser_id(UserSession.getInstance().getUserId());
                    bean2.setLotteryCount(lotteryCount);
                    bean2.setActivity(this);
                    CritEggsHolder holder = new CritEggsHolder(43);
                    holder.setCritEggs(bean2);
                    MessageBus.getInstance().post(holder);
                    break;
                }
                // Otherwise the jackpot URL, if any, opens in the web activity.
                if (!StringUtil.isEmptyOrNull(jackpotUrl)) {
                    Intent intentjack = new Intent(this, BasicNomalWebActivity.class);
                    IntentExtrasHelper.putWebExtras(intentjack, "", jackpotUrl);
                    startActivity(intentjack);
                }
                break;
            case R.id.back_btn:
                // Back goes through BasicActionBar instead of calling finish directly.
                BasicActionBar.finishActivitySafely(this);
                break;
            case R.id.iv_again_coin:
                openActivityFrom(this,CoinReturnActivity.class
                );
                break;
        }
    }




    final void openMealPage(int needCoin) {
        // Passes the same device bean on under the same extra key, plus the needed coin count
        // under "myNeedCoin".
        Intent intent = new Intent(this, NoDirectEquipMealActivity.class);
        intent.putExtra("DeviceInformationBeanBundle", deviceInfo);
        intent.putExtra("myNeedCoin", needCoin);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
        // Drops any refresh still pending so CoinRefreshTask does not run after the activity is
        // destroyed.
        handler.removeCallbacks(refreshTask);
    }

    final void checkDeviceType() {
        // Sets typeFlag to 1 when the current device's type name is non-null and non-empty and
        // passes the contains check. It never resets the flag.
        if (deviceInfo.getCurDeviceInfo().getDevice_typename() != null && !StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getDevice_typename()) && deviceInfo.getCurDeviceInfo().getDevice_typename().contains("")) {
            typeFlag = 1;
        }
    }

    private void updateTitle() {
        // Title precedence: a SelSlotNum above 1 and within slot_num appends that number and the
        // put-coin suffix. Otherwise a selected_location of 1 or more is appended, then a slot_num
        // above 1, else the bare model name. For example, model "M", SelSlotNum 3 and slot_num 4
        // give "M3" plus the suffix.
        if (deviceInfo.getCurDeviceInfo().getSelSlotNum() > 1 && deviceInfo.getCurDeviceInfo().getSelSlotNum() <= deviceInfo.getCurDeviceInfo().getSlot_num()) {
            title = deviceInfo.getCurDeviceInfo().getModel_name() + deviceInfo.getCurDeviceInfo().getSelSlotNum() + AppUtil.getAppResources().getString(R.string.game_nomal_putcoin);
        } else if (deviceInfo.getCurDeviceInfo().getSelected_location() >= 1) {
            title = deviceInfo.getCurDeviceInfo().getModel_name() + deviceInfo.getCurDeviceInfo().getSelected_location() + AppUtil.getAppResources().getString(R.string.game_nomal_putcoin);
        } else if (deviceInfo.getCurDeviceInfo().getSlot_num() > 1) {
            title = deviceInfo.getCurDeviceInfo().getModel_name() + deviceInfo.getCurDeviceInfo().getSelected_location() + AppUtil.getAppResources().getString(R.string.game_nomal_putcoin);
        } else {
            title = deviceInfo.getCurDeviceInfo().getModel_name();
        }
        // A selected_location of -2 always ends with the bare model name, overriding every branch
        // above.
        if (deviceInfo.getCurDeviceInfo().getSelected_location() == -2) {
            title = deviceInfo.getCurDeviceInfo().getModel_name();
        }
        actionBar.setActionBarTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes device state each time the screen returns to the foreground, including right
        // after initData.
        requestDeviceState();
    }

    @Override
    public void setupWindowFlags() {

    }
}
