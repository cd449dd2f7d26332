/*
 * Sells one, two or three plays on a shaker machine and starts payment for the chosen count.
 * initData reads the device from the intent, then sets the title and the three price labels. A tap
 * on a count card highlights it, stores selectedNumber and opens the pay-type popup. submitOrder
 * sends a bill request with coins and cost scaled by that count. payAlipay and payWeChat start the
 * matching payment from a PayOrderBean, and MessageBus values reset the card styles while the
 * activity is registered.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.recharge.http.bean.PayOrderBean;
import com.mireno.game.views.textview.CustomFontTypeface;
import app.api.TakeBillsRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.LogUtil;
import app.ui.popup.LoadingToast;
import app.ui.popup.PayTypePopup;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import session.UserSession;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;
import wxmodel.WxCartInfo;
import pay.PayOrderListener;

/**
 * 说明：摇摇机业务
 */

public class ShakeMachineActivity extends BaseActivity implements EventListener {
    private BasicActionBar actionBar;
    private LinearLayout rootLayout;
    private CardView cardNumber1,cardNumber2,cardNumber3;
    private CustomFontTypeface numberText1,numberText2,numberText3;
    /**
     * Device passed in by the caller under the CurDeviceInfo key. Prices, the title and every
     * order field are read from it.
     */
    CurDeviceInformationInfo deviceInfo;
    /**
     * Price of one play, set in refreshPrices to least coins times cost per coin.
     */
    private double unitPrice; // 单次价格 
    /**
     * Starts at 0, meaning nothing is chosen. selectNumber sets it, and submitOrder refuses to
     * send while it is 0.
     */
    private int selectedNumber = 0; // 玩耍次数  0为未选择
    private int pendingNumber;
    private String payOrderNo; // 支付订单号
    private boolean isInitialized = true;
    /**
     * Copy of selectedNumber taken each time an order is submitted.
     */
    int lastSelectedNumber; // 上次选择的玩耍次数 
    boolean canStart = true; //是否可以启动 

    /**
     * Static forwarding helpers so code outside this class can reach the two payment paths.
     */
    static void access$3500(ShakeMachineActivity activity, PayOrderBean paybean) {
        activity.payAlipay(paybean);
    }

    static void access$4000(ShakeMachineActivity activity, PayOrderBean paybean) {
        activity.payWeChat(paybean);
    }

    @Override
    public void initView() {
        // Registers on the bus before the layout is set. onDestroy removes the same registration.
        MessageBus.getInstance().addListener(this);
        setContentView(R.layout.activity_shake_machine);
        actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);

        numberText1 = (CustomFontTypeface) findViewById(R.id.tv_yyj_number1);
        numberText2 = (CustomFontTypeface) findViewById(R.id.tv_yyj_number2);
        numberText3 = (CustomFontTypeface) findViewById(R.id.tv_yyj_number3);

        cardNumber1 = (CardView) findViewById(R.id.cd_yyj_number1);
        cardNumber2 = (CardView) findViewById(R.id.cd_yyj_number2);
        cardNumber3 = (CardView) findViewById(R.id.cd_yyj_number3);
    }

    @Override
    public void initData() {
        deviceInfo = (CurDeviceInformationInfo) getIntent().getSerializableExtra("CurDeviceInfo");
        // Same title rule as the exchange screen: the model name or "", plus the slot count and
        // suffix when there is more than one slot.
        actionBar.setActionBarTitle((deviceInfo.getModel_name() == null || StringUtil.isEmptyOrNull(deviceInfo.getModel_name())?"":deviceInfo.getModel_name())+(deviceInfo.getSlot_num()>1? deviceInfo.getSlot_num()+"号位":""));
        refreshPrices();
    }

    /**
     * 刷新当前价格
     */
    @SuppressLint("StringFormatMatches")
    private void refreshPrices() {
        // 单价 
        int coins = deviceInfo.getLeastCoins()>0? deviceInfo.getLeastCoins():1;
        // Least coins or cost per coin that are zero or negative fall back to 1 and 1.0. For
        // example, least coins 2 and cost 0.5 give a unit price of 1.0, so the cards show 1.0, 2.0
        // and 3.0 before formatting.
        double priceUnit = deviceInfo.getCost_per_coin()>0? deviceInfo.getCost_per_coin():1.0;
        unitPrice = coins*priceUnit;

        // One format string serves all three cards. It takes the formatted price, then the play
        // count.
        String text1 = AppUtil.getAppResources().getString(R.string.game_nomal_yyj_play_number1_tip);
        numberText1.setText(String.format(text1,AppUtil.formatDecimal(1.0*unitPrice),1));
        numberText2.setText(String.format(text1,AppUtil.formatDecimal(2.0*unitPrice),2));
        numberText3.setText(String.format(text1,AppUtil.formatDecimal(3.0*unitPrice),3));
    }

    @Override
    public void initListener() {
        // Root, back and the three count cards all lead to onClick.
        rootLayout.setOnClickListener(this);
        actionBar.setOnBackClickListener(this);
        cardNumber1.setOnClickListener(this);
        cardNumber2.setOnClickListener(this);
        cardNumber3.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cd_yyj_number1:
                // Each card passes its fixed play count to selectNumber.
                selectNumber(1);
                break;
            case R.id.cd_yyj_number2:
                selectNumber(2);
                break;
            case R.id.cd_yyj_number3:
                selectNumber(3);
                break;
            case R.id.ll_root:
                // The first root tap clears canStart and schedules the delayed start, and later
                // taps are ignored while it stays false.
                if(canStart){
                    canStart = false;
                    showLoadingDelayed();
                }
                break;

            case R.id.back_btn:
                BasicActionBar.finishActivitySafely(this);
                break;
        }
        // Every click also reaches the base class after local handling.
        super.onClick(v);
    }
    private void showLoadingDelayed() {
        LoadingToast loadingToast = new LoadingToast(this);
        loadingToast.show();
        // Shows a loading toast, then 2000 ms later runs ShakeMachineLoadRunnable on the main
        // handler with that toast.
        GameApplication.getMainHandler().postDelayed(new ShakeMachineLoadRunnable( this,loadingToast), 2000);

    }
    /**
     * 弹出提示对话框
     */
    @SuppressLint("WrongConstant")
    final void showPhoneDialog() {
        // Same phone-section dialog as on the exchange screen, with this screen's confirm and
        // dismiss listeners. Outside taps do not close it, and the width is set after show to 80%
        // of the screen width.
        Dialog alertDialog = new Dialog(this, R.style.Dialog);
        View creatEditView = LayoutInflater.from(this).inflate(R.layout.no_title_dialog, null);

        LinearLayout nomalLayout = (LinearLayout) creatEditView.findViewById(R.id.ll_nomal);
        nomalLayout.setVisibility(View.GONE);
        LinearLayout phoneLayout = (LinearLayout) creatEditView.findViewById(R.id.ll_phone);
        phoneLayout.setVisibility(View.VISIBLE);


        TextView clearText = (TextView)creatEditView.findViewById(R.id.tv_clear);

        TextView noclearText = (TextView)creatEditView.findViewById(R.id.tv_noclear);
        noclearText.setOnClickListener(new ShakeMachineConfirmListener(this,alertDialog));
        clearText.setOnClickListener(new ShakeMachineDismissListener(this,alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(creatEditView);
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        int[] deviceSize = AppUtil.getScreenSize();
        params.width = (int) (deviceSize[0] * 0.8);
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * 选择玩法
     *
     */
    private void selectNumber(int number) {
        // All cards are cleared first so only the new choice stays highlighted. A number outside 1
        // to 3 would be stored with no card highlighted, and the pay-type popup opens on every
        // call.
        resetItemStyles();
        this.selectedNumber = number;
        switch (number) {
            case 1:
                numberText1.setTextColor(getResources().getColor(R.color.white));
                numberText1.setBackground(getResources().getDrawable(R.drawable.btn_pressed_style));
                break;
            case 2:
                numberText2.setTextColor(getResources().getColor(R.color.white));
                numberText2.setBackground(getResources().getDrawable(R.drawable.btn_pressed_style));
                break;
            case 3:
                numberText3.setTextColor(getResources().getColor(R.color.white));
                numberText3.setBackground(getResources().getDrawable(R.drawable.btn_pressed_style));
                break;
        }
        showBottomDialog();
    }
    /**
     * 现在启动提示
     */
    final void showBootPrompt(int payType) {
        // Both the know card and the cancel card get listeners that carry payType and this dialog.
        // Outside taps do not close it, and the width is set after show to 80% of the screen
        // width.
        Dialog alertDialog = new Dialog(this, R.style.Dialog);
        View creatEditView = LayoutInflater.from(this).inflate(R.layout.dialog_game_bootprompt_layout, null);

        CardView cancelText = (CardView)creatEditView.findViewById(R.id.cv_cancel);

        CardView btnKonw = (CardView)creatEditView.findViewById(R.id.cv_know);
        btnKonw.setOnClickListener(new ShakeMachinePayOptionListener(this,payType,alertDialog));
        cancelText.setOnClickListener(new ShakeMachinePayTipListener(this,payType,alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setContentView(creatEditView);
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        int[] deviceSize = AppUtil.getScreenSize();
        params.width = (int) (deviceSize[0] * 0.8);
        alertDialog.getWindow().setAttributes(params);
    }
    private void showBottomDialog() {
        // The chosen pay type comes back through dialogClickListener.
        PayTypePopup payTypePopup = new PayTypePopup(this,dialogClickListener);
        payTypePopup.show();
    }
    private View.OnClickListener dialogClickListener = new ShakeMachinePayClickListener(this);
    /**
     * Bus values matched in onEvent, with the same numbers the exchange screen uses.
     */
    private static final int RESET_ITEM_STYLE = 45;
    private static final int REFRESH_LIST = 22;
    @Override
    public void onEvent(ValueHolder holder) {
        // Only the two class constants are handled, and each returns right away. Any other value
        // is ignored.
        switch (holder.getValue()) {
            case ShakeMachineActivity.REFRESH_LIST:
                onRefreshRequested();
                return;

            case ShakeMachineActivity.RESET_ITEM_STYLE:
                resetItemStyles();
                return;
        }

    }

    final void onRefreshRequested() {
        // 无需处理
    }

    /**
     * 重置玩耍次数按钮的样式
     */
    final void resetItemStyles() {
        // Puts the default font color and background back on all three labels. selectNumber relies
        // on this to drop the previous highlight.
        numberText1.setTextColor(getResources().getColor(R.color.game_color_nomal_shark_font));
        numberText2.setTextColor(getResources().getColor(R.color.game_color_nomal_shark_font));
        numberText3.setTextColor(getResources().getColor(R.color.game_color_nomal_shark_font));

        numberText1.setBackgroundColor(getResources().getColor(R.color.dwds_nomal_yyj_nomal_color));
        numberText2.setBackgroundColor(getResources().getColor(R.color.dwds_nomal_yyj_nomal_color));
        numberText3.setBackgroundColor(getResources().getColor(R.color.dwds_nomal_yyj_nomal_color));
    }
    /**
     * 创建订单
     */
    final void submitOrder(int payType) {
        // With no count chosen, the call returns before any request or toast.
        if(selectedNumber==0){
            return;
        }
        lastSelectedNumber = selectedNumber;
        showToast("");

        // Coins are least coins times the count, and cost is the count times unitPrice. For
        // example, least coins 2, unit price 1.0 and count 3 send 6 coins and a cost of 3.0 before
        // formatting. The combo id is taken from the device itself.
        TakeBillsRequest request = new TakeBillsRequest(new ShakeMachinePayCallback(this, this, toastHelper,payType),deviceInfo.getStore_id(),deviceInfo.getDevice_id(),payType, //设备id
                deviceInfo.getLeastCoins()*selectedNumber, //支付币数
                AppUtil.formatDecimal(selectedNumber*unitPrice), //币成本
                deviceInfo.getSelSlotNum(), //位置
                deviceInfo.getDevice_no(), //设备编号
                deviceInfo.getDevice_typename(),//设备类型
                deviceInfo.getComboId(), //套餐id
                deviceInfo.getLeastCoins());//单个币的数量
        RequestManager.getInstance().execute(request);
    }
    void payAlipay(PayOrderBean paybean) {
        // Keeps the order number, then passes the order's pay info to PayOrderListener, which
        // reports the outcome to ShakeMachinePayStatusListener.
        this.payOrderNo = paybean.getOrderNo();
        PayOrderListener payOrderListener = new PayOrderListener(this);
        payOrderListener.setResultListener(new ShakeMachinePayStatusListener(this));
        payOrderListener.pay(paybean.getPayInfo());
        LogUtil.log(getResources().getString(R.string.wxcart_alipay_payment));
    }
    void payWeChat(PayOrderBean paybean) {
        this.payOrderNo = paybean.getOrderNo();
        // The app id from UserSession is registered before the supported SDK version is read.
        String appId = UserSession.getWxAppId();
        WxCartSession cart = WxCartFactory.createApi(this, appId, true);
        cart.registerApp(appId);
        // 判断是否支持微信支付
        int wxSdkVersion = cart.getSupportedVersion();
        // Below the fixed minimum version only a toast is shown and no payment request is sent.
        if (wxSdkVersion < 570425345) {
            // 不支持
            showToastRes(R.string.wxcart_version);
        } else {
            // 支持
            WxCartInfo info = new WxCartInfo();
            // Every field of the payment request is copied from the order bean without change.
            info.appId = appId;
            info.partnerId = paybean.getPartnerId();
            info.prepayId = paybean.getPrepayId();
            info.packageValue = paybean.getPackageValue();
            info.nonceStr = paybean.getNonceStr();
            info.timeStamp = paybean.getTimeStamp();
            info.sign = paybean.getSign();
            // 启动微信支付流程
            cart.sendRequest(info);
            LogUtil.log(getResources().getString(R.string.wxcart_weChat_payment));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addListener in initView so the bus stops delivering to this activity once it
        // is destroyed.
        MessageBus.getInstance().removeListener(this);
    }
}
