/*
 * Shows the service combos of one device, passed in the launching intent, as a list, and drives
 * the order and payment flow for the combo the user picks. initView binds the views and registers
 * with MessageBus. initData then reads the DeviceInformationBean and calls refreshDeviceList,
 * which styles the header through applyStyle and fills a fresh RecyclerAdapter. The listener and
 * callback objects it builds with this (item, dialog, popup, order and pay-result listeners) can
 * reach package-visible members such as selectedCombo, showComboPicker, showBootPromptDialog,
 * submitOrder and the two pay methods. Bus events refresh or close the screen until onDestroy
 * unregisters the listener.
 */
package com.mireno.game.equipment.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.RecyclerItemDecoration;
import com.mireno.game.home.http.bean.DeviceCombosBean;
import com.mireno.game.home.http.bean.DeviceCombosStyleBean;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.recharge.http.bean.PayOrderBean;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.linearlayotmanager.CustomLinearLayoutManager;

import app.api.DevInfoByNoRequest;
import app.api.TakeBillsRequest;
import app.dao.MassageChairPropDao;
import app.dialog.DeviceInfoDialogs;
import pay.PayOrderListener;
import session.UserSession;
import app.ui.dialog.AppUtil;
import app.ui.dialog.ColorUtil;
import app.ui.dialog.DeviceParamsBuilder;
import app.ui.dialog.LogUtil;
import app.ui.dialog.StatusBarUtil;
import app.ui.popup.ComboPopup;
import app.ui.webview.ProtocolDialog;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;
import wxmodel.WxCartInfo;

import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

/**
 * @Description 直接投币小屋列表Activity
 */
public class DirectInvestEquipActivity extends BaseActivity implements EventListener {

    private BasicActionBar actionBar;
    private LinearLayout headerLayout;
    private ImageView shopBarImage;
    private AppBarLayout appBar;
    private ImageView coinPromptImage;
    private TextView noRespondText;
    RecyclerView recyclerView;
    RecyclerAdapter adapter;
    LoadingView loadingView;
    /**
     * Set only in initData; applyStyle, refreshDeviceList and submitOrder call getCurDeviceInfo on
     * it without a null check, so the intent must carry a bean with current device info.
     */
    DeviceInformationBean deviceInfo;
    /**
     * Created lazily on the first showProtocolDialog call and reused afterwards.
     */
    ProtocolDialog protocolDialog;


    LinearLayout pagerLayout;
    LinearLayout noWifiLayout;
    private TextView refreshText;
    LinearLayout noDataLayout;
    LinearLayout loadingLayout;
    int pageIndex = 1;
    // 当前选择的服务项.
    DeviceCombosBean selectedCombo;
    /**
     * Recorded by showProtocolDialog; the one-time massage chair prompt in refreshDeviceList
     * passes false.
     */
    boolean openPickerOnConfirm = false;
    private int pendingRequestCode;
    /**
     * Chosen in applyStyle; stays null when the device has no style list.
     */
    DeviceCombosStyleBean currentStyle;

    /**
     * Overwritten with the order's number just before each Alipay or WeChat payment is started.
     */
    private String orderNo;
    /**
     * Derived in applyStyle as minimum coins times cost per coin, with non-positive inputs
     * replaced by 1.
     */
    private double unitPrice;
    /**
     * Pay type used by applyStyle to pick the matching style entry; starts at 1.
     */
    private int payType = 1; //支付方式
    /**
     * Set on each applyStyle call from the device type name.
     */
    private boolean isCoinMachine;


    @Override
    public void setupWindowFlags() {
    }

    @Override
    public void initView() {

        StatusBarUtil.setStatusBarColor(this, R.color.dwds_color_btnfont_check);

        // Registration is paired with removeListener in onDestroy; events arrive in onEvent.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_direct_invest_equip);

        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        headerLayout = (LinearLayout) findViewById(R.id.ll_bg_color);
        shopBarImage = (ImageView) findViewById(R.id.iv_shop_bar);
        appBar = (AppBarLayout) findViewById(R.id.appbar_bus);
        coinPromptImage = (ImageView) findViewById(R.id.iv_again_coin);
        noRespondText = (TextView) findViewById(R.id.tv_no_respond);


        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Each item decoration adds to the ones already present, so this is done once here rather
        // than on every refresh.
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(this));
        // 设置分割线...
        recyclerView.addItemDecoration(new RecyclerItemDecoration());

        pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
        noWifiLayout = (LinearLayout) findViewById(R.id.ll_simple_nowifi);
        refreshText = (TextView) findViewById(R.id.tv_simple_fresh);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_simple_nodata);
        TextView tvTip = ((TextView) findViewById(R.id.tv_simple_tishi));
        tvTip.setText(getResources().getString(R.string.game_nomal_yaoyao_error_tip));
        loadingLayout = (LinearLayout) findViewById(R.id.ll_simple_loading);
        loadingView = (LoadingView) findViewById(R.id.loading_data);

    }

    @Override
    public void initData() {

        // The key must match the extra name used by whoever starts this activity.
        deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
        // Falls back to an empty title when there is no current device info or its model name is
        // empty or null.
        actionBar.setActionBarTitle(deviceInfo.getCurDeviceInfo() != null && !StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getModel_name()) ? deviceInfo.getCurDeviceInfo().getModel_name() : "");

        refreshDeviceList();
    }


    /* 刷新当前列表*/
    private void refreshDeviceList() {
        // The animation is opened and closed within the same synchronous pass, since nothing here
        // waits for the network.
        loadingView.setOpenLoadingAnimation();
        // Styling runs before the list check, so the header colors and images are set even when
        // the list is empty.
        applyStyle();
        if ((deviceInfo.getDeviceItemLists() != null) && (deviceInfo.getDeviceItemLists().size() > 0)) {
            // A new adapter is made on every refresh, so the item click listener must be bound
            // again right after.
            adapter = new RecyclerAdapter();
            recyclerView.setAdapter(adapter); // 适配器绑定.
            adapter.setData(deviceInfo.getDeviceItemLists());
            bindItemListener();
            pagerLayout.setVisibility(View.GONE);
            //如果是按摩椅，只显示一次的提示
            if (deviceInfo.getCurDeviceInfo().getDevice_typename().contains("按摩椅")) {
                // The prompt appears once per user and store: it is skipped when
                // MassageChairPropDao already holds that pair.
                boolean confirmed = MassageChairPropDao.getInstance().exists(UserSession.getInstance().getUserId(), deviceInfo.getCurDeviceInfo().getStore_id());
                if (!confirmed) {
                    showProtocolDialog(false);
                }
            }
        } else {
            // Empty or null item list: the pager area is shown with its no-wifi and no-data views
            // hidden.
            noWifiLayout.setVisibility(View.GONE);
            pagerLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
        loadingView.setCloseLoadingAnimation();
    }

    /*
     * 请求设备信息.
     */
    private void requestCombos() {
        loadingView.setOpenLoadingAnimation();
        // Request parameters are built from the whole device bean; the callback receives this
        // activity twice, as its two constructor arguments.
        DevInfoByNoRequest request = new DevInfoByNoRequest(new DeviceInfoCallback(this, this),
                DeviceParamsBuilder.buildDeviceParams(deviceInfo));

        RequestManager.getInstance().execute(request);
    }

    final void bindItemListener() {
        adapter.setOnItemClickListener(new ComboItemClickListener(this));
    }

    /*
     * 定义点击事件
     */
    private View.OnClickListener dialogClickListener = new DialogClickListener(this);

    @SuppressLint("SetTextI18n")
    final void applyStyle() {
        // True only when the type name is non-empty and contains one of the three coin-ride type
        // names; otherwise false.
        isCoinMachine = !StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getDevice_typename()) && (deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摇车") || deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆车") || deviceInfo.getCurDeviceInfo().getDevice_typename().contains("摇摆机"));

        double leastCoins = deviceInfo.getCurDeviceInfo().getLeastCoins() > 0 ? deviceInfo.getCurDeviceInfo().getLeastCoins() : 1;
        // Example: leastCoins 0 becomes 1 and cost 0.5 stays, giving 0.5; leastCoins 3 with cost
        // 0.0 gives 3 × 1.0 = 3.0.
        unitPrice = leastCoins * (deviceInfo.getCurDeviceInfo().getCost_per_coin() <= 0.0 ? 1.0 : deviceInfo.getCurDeviceInfo().getCost_per_coin());

        if (deviceInfo.getDeviceCombosStyleLits() != null && deviceInfo.getDeviceCombosStyleLits().size() > 0) {
            // The first style is the default; the loop replaces it with the first entry whose pay
            // type equals payType, e.g. pay types [2, 1, 1] with payType 1 pick index 1.
            currentStyle = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(0);
            for (int i = 0; i < deviceInfo.getDeviceCombosStyleLits().size(); i++) {
                // 先根据payType进行重新赋值
                DeviceCombosStyleBean s = (DeviceCombosStyleBean) deviceInfo.getDeviceCombosStyleLits().get(i);
                if (s.getPay_type() == payType) {
                    currentStyle = s;
                    break;
                }
            }
            // App bar and header layout both take the style's bg_color; the images load
            // asynchronously through Glide.
            ColorUtil.setBackgroundColorHex(appBar, currentStyle.getBg_color());
            Glide.with(this).load(currentStyle.getBg_url()).into(shopBarImage);//图片
            Glide.with(this).load(currentStyle.getPrompt_url_before()).into(coinPromptImage);//图片

            ColorUtil.setTextColorHex(noRespondText, currentStyle.getBottom_font_color());
            ColorUtil.setBackgroundColorHex(headerLayout, currentStyle.getBg_color());   //顶部背景色

        }
    }


    /*显示对话框.*/
    public void showProtocolDialog(boolean openPickerOnConfirm) {
        // Stored even when the dialog already exists, so a reused dialog acts on the latest value.
        this.openPickerOnConfirm = openPickerOnConfirm;
        // The dialog is created once and reused, while openPickerOnConfirm is updated on every call.
        if (protocolDialog == null) {
            protocolDialog = new ProtocolDialog(this, dialogClickListener, 0.0);
        }
        protocolDialog.show();
    }


    /*服务项目选择弹窗点击事件*/
    private View.OnClickListener comboListener = new PayButtonClickListener(this);


    /**
     * 显示服务项目选择对话框.
     */
    final void showComboPicker() {
        // A new popup is built on each call, all sharing the same comboListener.
        ComboPopup comboPopup = new ComboPopup(this, comboListener);
        comboPopup.show();
    }

    /*刷新列表数据*/
    final void refreshAdapter() {
        // The adapter is null until a refresh has found a non-empty item list.
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    void showBootPromptDialog(final int payType) {
        Dialog dialog = new Dialog(this, R.style.Dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_game_bootprompt_layout, null);
        CardView cvCancel = (CardView) v.findViewById(R.id.cv_cancel);
        CardView cvOk = (CardView) v.findViewById(R.id.cv_know);
        // Both buttons receive the pay type and the dialog, so either handler can act on that pay
        // type and close this dialog.
        cvOk.setOnClickListener(new PayTypeDialogListener(this, payType, dialog));
        cvCancel.setOnClickListener(new PayTypeTipConfirmListener(this, payType, dialog));
        dialog.setCanceledOnTouchOutside(false);// 点击屏幕不消失
        dialog.setContentView(v);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is applied after show() as 80% of screen width, e.g. 1080 px becomes 864 px.
        params.width = (int) (AppUtil.getScreenSize()[0] * 0.8);
        dialog.getWindow().setAttributes(params);
    }

    /*下单*/
    final void submitOrder(int pay_type) {
        showToast("");
        // The order uses the selected combo's coins and money (formatted as a decimal) together
        // with the current device's ids, slot and type. The combo id falls back to the device's
        // own combo id when the selected one is not positive. selectedCombo must be set before
        // this call.
        TakeBillsRequest request = new TakeBillsRequest(
                new PayOrderCallback(this, this, toastHelper, pay_type),
                deviceInfo.getCurDeviceInfo().getStore_id(),
                deviceInfo.getCurDeviceInfo().getDevice_id(),
                pay_type,
                selectedCombo.getCombosCoins(),
                AppUtil.formatDecimal(Double.valueOf(selectedCombo.getCombosMoney() * 1.0)),
                deviceInfo.getCurDeviceInfo().getSelSlotNum(),
                deviceInfo.getCurDeviceInfo().getDevice_no(),
                deviceInfo.getCurDeviceInfo().getDevice_typename(),
                selectedCombo != null && selectedCombo.getCombosId() > 0 ? selectedCombo.getCombosId() : deviceInfo.getCurDeviceInfo().getComboId(),
                deviceInfo.getCurDeviceInfo().getLeastCoins());
        RequestManager.getInstance().execute(request);
    }

    void payWithAlipay(PayOrderBean order) {
        orderNo = order.getOrderNo();
        PayOrderListener payUtils = new PayOrderListener(this);
        // The result listener is built with this activity, which holds orderNo from the line
        // above.
        payUtils.setResultListener(new DirectPayResultListener(this));

        payUtils.pay(order.getPayInfo());

        LogUtil.log(getResources().getString(R.string.wxcart_alipay_payment));
    }

    void payWithWeChat(PayOrderBean order) {
        orderNo = order.getOrderNo();
        String appId = UserSession.getWxAppId();
        WxCartSession wxCartSession = WxCartFactory.create(this, appId, true);
        // The WeChat app id from the user session serves as both session key and cart session key.
        wxCartSession.setSessionKey(appId);
        // 低于支付所需的最低版本
        if (wxCartSession.getVersionCode() < 570425345) {
            showToastRes(R.string.wxcart_version);
        } else {
            // Every field the payment needs is copied from the server order before it is handed to
            // the session.
            WxCartInfo cartInfo = new WxCartInfo();
            cartInfo.sessionKey = appId;
            cartInfo.appId = order.getAppId();
            cartInfo.partnerId = order.getPartnerId();
            cartInfo.prepayId = order.getPrepayId();
            cartInfo.nonceStr = order.getNonceStr();
            cartInfo.packageValue = order.getPackageValue();
            cartInfo.sign = order.getSign();
            wxCartSession.addCartInfo(cartInfo);
            LogUtil.log(getResources().getString(R.string.wxcart_weChat_payment));
        }
    }

    @Override
    public void initListener() {
        // All three views route to this activity's onClick, which dispatches on view id.
        refreshText.setOnClickListener(this);
        coinPromptImage.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn: // 点击关闭.
                BasicActionBar.finishActivitySafely(this);//退出当前Activity
                break;

            case R.id.iv_again_coin: // 再投一币
                DeviceInfoDialogs.showDeviceInfoDialog(this, deviceInfo);

                break;
            case R.id.tv_simple_fresh: // 刷新
                // Refresh shows the pager and loading views, then rebuilds the list from the same
                // intent bean without a new request.
                pagerLayout.setVisibility(View.VISIBLE);
                noWifiLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                refreshDeviceList();
                break;
            default:
                break;
        }

        // The base class handles every click after the cases above, including the ones not
        // matched.
        super.onClick(v);
    }

    @Override
    public void onEvent(ValueHolder value) {
        // Event 22 redraws the list, 36 closes the screen, and any other value is ignored.
        switch (value.getValue()) {
            case 22: // 获取最新数据.
                onRefreshRequested();
                break;
            case 36:
                finish();
                break;

        }
    }

    final void onRefreshRequested() {

        // Only redraws the existing adapter from its current data; nothing is fetched.
        refreshAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity.
        MessageBus.getInstance().removeListener(this);
    }


}
