/*
 * Shows the payment page for a recharge order, lets the user pick a coupon and WeChat or Alipay,
 * sends the order request, and routes the user onward once the recharge is reported. initView must
 * run before initData, because initData writes to the views it finds. Coupon choices arrive as
 * MessageBus events from the coupon list page. They update couponId and the shown amounts, which
 * the pay requests then read together with outTradeNo. The listener registered in initView is
 * removed in onDestroy.
 */
package com.mireno.game.recharge.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.activity.CoinOperatedActivity;
import com.mireno.game.home.activity.PositionSelectionActivity;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.recharge.http.bean.BarginCoupons;
import com.mireno.game.recharge.http.bean.GoodsInfo;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import eventbus.ValueHolder;
import eventbus.MessageBus;
import eventbus.EventListener;
import event.CouponSelectEvent;
import events.DataEvent;
import pay.PayOrderListener;
import game.recharge.request.AliPayOrderRequest;
import game.recharge.request.WxUnionOrderRequest;
import app.ui.dialog.AppUtil;

import java.util.List;

public class PaymentPageActivity extends BaseActivity implements
        EventListener {

    /**
     * Comes from the "CurDeviceInfo" extra and must not be null: initData calls its setters at
     * once. It is later passed on to the next page.
     */
    private CurDeviceInformationInfo curDeviceInfo;
    private double rechargeMoney;
    /**
     * Source-page tag from the intent. navigateAfterRecharge compares it to fixed names to decide
     * which events to post and whether to open a device page.
     */
    private String pageNeedsRechargeFlag;
    /**
     * Coupon list from the intent. Case 20 of onEvent replaces it with the list the coupon page
     * sends back.
     */
    private List bargainCoupons;
    /**
     * Coupon id sent with either pay request. onEvent sets it to 0 when the user chooses no
     * coupon.
     */
    private int couponId;
    String outTradeNo;//订单号
    /**
     * 0 selects WeChat and any other value selects Alipay, matching submitPayment and
     * selectPayType.
     */
    private int selectedPayType = 0;//默认微信支付
    private BasicActionBar topBar;
    private RelativeLayout rl_coupon_amount;// 选择优惠券
    private TextView tv_coupon;
    private TextView tv_youhui;
    private TextView tv_need_pay;
    private TextView tv_coupon_amount_no;

    private RelativeLayout rl_weixing_pay;//微信支付
    private RelativeLayout rl_ali_pay;//支付宝支付
    private ImageView iv_wx_pay;
    private ImageView iv_ali_pay;
    private LinearLayout ll_select_chongzhi_btn;//充值按钮
    /**
     * Coupon position sent to the coupon page. It is 1-based (1 is the first coupon) and 0 means
     * no coupon was chosen. It starts at 1 because initData applies the first coupon by default.
     */
    private int selectedCoupons = 1;
    @Override
    public void initView() {
        setContentView(R.layout.activity_payment_page);
        // Registers for coupon and recharge-result events. The listener stays registered until
        // onDestroy.
        MessageBus.getInstance().addListener(this);
        //查找各个子控件
        topBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
        rl_coupon_amount = (RelativeLayout) findViewById(R.id.ll_coupon_amount);
        tv_coupon = (TextView) findViewById(R.id.tv_coupon_amount);
        tv_youhui = (TextView) findViewById(R.id.tv_youhui);
        tv_need_pay = (TextView) findViewById(R.id.tv_need_pay);
        //不使用优惠券时
        tv_coupon_amount_no = (TextView) findViewById(R.id.tv_no_use_coupon);
        rl_weixing_pay = (RelativeLayout) findViewById(R.id.rl_weixing_pay);
        rl_ali_pay = (RelativeLayout) findViewById(R.id.rl_ali_pay);
        iv_wx_pay = (ImageView) findViewById(R.id.tv_isSelect_weixin);
        iv_ali_pay = (ImageView) findViewById(R.id.tv_isSelect_ali);
        ll_select_chongzhi_btn = (LinearLayout) findViewById(R.id.ll_select_chongzhi_btn);

    }

    @SuppressLint("WrongConstant")
    @Override
    public void initData() {
        Intent intent = getIntent();
        // Defaults to 0 when the extra is missing, which gives a shown payable amount of 0.
        rechargeMoney = intent.getDoubleExtra("sum_recharge_money", 0); // 支付的金钱sum_recharge_money
        outTradeNo=intent.getStringExtra("out_trade_no");
        curDeviceInfo = (CurDeviceInformationInfo) intent
                .getSerializableExtra("CurDeviceInfo");
        curDeviceInfo.setLotteryCount(0); // 修改藏在当前游戏机的中奖次数为零
        curDeviceInfo.setRequestLuckyDraw(false);
        pageNeedsRechargeFlag = intent.getStringExtra("PageNeedsRechargeFlag");//充值来源页面标记

        bargainCoupons = (List) intent.getSerializableExtra("BarginCouponsInfos");//获取优惠券
        // With at least one coupon, the first one is applied at once. Otherwise the full amount is
        // shown and the coupon row is hidden, so its click handler cannot be reached.
        if (bargainCoupons != null && bargainCoupons.size() != 0) {//有优惠券
            rl_coupon_amount.setVisibility(View.VISIBLE);//显示选择优惠券
            // 10000000 is the value applyCoupon treats as "take the first coupon".
            applyCoupon(10000000, true);
        } else {
            showNeedPayAmount();
            rl_coupon_amount.setVisibility(View.GONE);//隐藏选择优惠券
        }
    }


    private void showNeedPayAmount() {
        String needPayFormat = getResources().getString(
                R.string.game_nomal_pay_need_pay_amout);
        tv_need_pay.setText(String.format(needPayFormat,
                AppUtil.formatDecimal(rechargeMoney)));
    }

    /**
     * Reads the coupon at position, or at index 0 for 10000000, and stores its id even when
     * useCoupon is false. Only the shown discount becomes 0 in that case. It needs a non-empty
     * bargainCoupons, or get throws.
     */
    private void applyCoupon(int position, boolean useCoupon) {
        BarginCoupons barginCoupon = null;

        // 10000000 表示默认取第一张优惠券
        if (10000000 == position) {
            barginCoupon = (BarginCoupons) bargainCoupons.get(0);
        } else {
            barginCoupon = (BarginCoupons) bargainCoupons.get(position);
        }
        // 获取优惠券id
        couponId = barginCoupon.getCoupon_id();
        // price
        double price = barginCoupon.getPrice();

        if (!useCoupon) {
            price = 0;
        }
        showCouponAmount(price);
    }

    /**
     * Updates three labels: the discount, the order total with the discount, and the amount to
     * pay. Example: rechargeMoney 50 and discount 5 show 5, then 50 and 5, then 45.
     */
    private void showCouponAmount(double discount) {
        String couponFormat = getResources().getString(
                R.string.game_nomal_pay_coupon_amount);
        tv_coupon.setText(String.format(couponFormat,
                AppUtil.formatDecimal(discount)));
        // 订单需要金额 优惠券 实际付款

        String orderFormat = getResources().getString(
                R.string.game_nomal_pay_dingdan_number);
        tv_youhui.setText(String.format(orderFormat,
                AppUtil.formatDecimal(rechargeMoney),
                AppUtil.formatDecimal(discount)));

        String needPayFormat = getResources().getString(
                R.string.game_nomal_pay_need_pay_amout);
        tv_need_pay.setText(String.format(needPayFormat, AppUtil
                .formatDecimal(rechargeMoney - discount)));

    }

    @Override
    public void initListener() {
        rl_ali_pay.setOnClickListener(this);
        rl_weixing_pay.setOnClickListener(this);
        rl_coupon_amount.setOnClickListener(this);
        topBar.setOnBackClickListener(this);
        ll_select_chongzhi_btn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coupon_amount: // 点击优惠券
                Intent intent = new Intent(this, UserCouponsActivity.class);
                intent.putExtra("price", rechargeMoney);
                // The coupon page gets the order amount and store id, presumably to filter the
                // coupons it lists.
                intent.putExtra("storeId", curDeviceInfo.getStore_id());
                /**
                 * 标记当前状态  没有使用使用优惠券的时候  再次点击还是显示上次状态
                 */
                intent.putExtra("selectedCoupons", selectedCoupons);
                startActivity(intent);
                break;
            case R.id.rl_weixing_pay: // 选择微信
                selectPayType(0);
                break;
            case R.id.rl_ali_pay:// 选择支付宝
                selectPayType(1);
                break;
            case R.id.ll_select_chongzhi_btn://充值
                submitPayment();
                break;
            case R.id.back_btn:
                finish();
            default:
                break;

        }

    }

    /**
     * 提交订单支付
     */
    private void submitPayment() {

        // Any value other than 0 goes to Alipay.
        if (selectedPayType == 0) {
            payWithWeixin();
        } else {
            payWithAli();
        }
    }

    /**
     * 选择支付类型
     */
    private void selectPayType( int payment) {
        // Resets both icons first, so exactly one option shows as selected.
        selectedPayType = payment;
        // 初始化都为没选择
        iv_wx_pay.setImageResource(R.mipmap.wora_default_icon);
        iv_ali_pay.setImageResource(R.mipmap.wora_default_icon);
        // 选择某个
        if (payment == 0) {
            iv_wx_pay.setImageResource(R.mipmap.wora_select_icon);
        } else {
            iv_ali_pay.setImageResource(R.mipmap.wora_select_icon);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onEvent(ValueHolder event) {
        switch (event.getValue()) {
            // User chose no coupon. applyCoupon(0, false) zeroes the shown discount but sets
            // couponId to the first coupon's id, so couponId must be cleared after it. Without
            // that, the order would still carry a coupon.
            case 19: //点击没有使用优惠券
                CouponSelectEvent selectedNoCouponEvent = (CouponSelectEvent) event;
                selectedCoupons = 0;
                String canUseFormat = getResources()
                        .getString(R.string.game_nomal_can_use_coupon_number);
                tv_coupon_amount_no.setText(String.format(canUseFormat,
                        "" + selectedNoCouponEvent.getCoupons().size()));
                applyCoupon(0, false);
                couponId = 0;
                tv_coupon_amount_no.setVisibility(View.VISIBLE);
                tv_coupon.setVisibility(View.GONE);
                break;
            case 20:// 使用优惠券
                CouponSelectEvent selectedAvailableCouponEvent = (CouponSelectEvent) event;
                tv_coupon_amount_no.setVisibility(View.GONE);
                tv_coupon.setVisibility(View.VISIBLE);
               bargainCoupons = selectedAvailableCouponEvent.getCoupons();
                // The event position is 1-based, so 1 selects index 0. The list is replaced first
                // so the index refers to the event's own list.
                applyCoupon(selectedAvailableCouponEvent.getPosition() - 1, true);
                selectedCoupons = selectedAvailableCouponEvent.getPosition();
                break;
            case 22:
                // Sent when the recharge is complete, so the page routes onward and closes.
                navigateAfterRecharge();
                break;
            default:
                break;
        }
    }

    private void payWithWeixin() {

        showToast("");
        // The callback gets this activity twice, and the toast helper. The request carries the
        // current couponId and order number.
        WxUnionOrderRequest request = new WxUnionOrderRequest(
                new WeixinPayCallback(this, this, toastHelper),
                couponId, outTradeNo);
        RequestManager.getInstance().execute(request);

    }

    private void payWithAli() {

        // The Alipay helper gets its result listener before the request is built, so the callback
        // can hand the order to it.
        PayOrderListener payHelper = new PayOrderListener(this);
        payHelper.setResultListener(new AliPayResultListener(this));
        showToast("");
        AliPayOrderRequest request = new AliPayOrderRequest(
                new AliPayCallback(this, this, toastHelper,
                        payHelper), couponId, outTradeNo);
        RequestManager.getInstance().execute(request);

    }

    /**
     * 充值成功后页面跳转
     */
    protected void navigateAfterRecharge() {
        // The first three branches only post events. The last branch decides, from device data,
        // whether to open a device page.
        if ("CoinOperatedActivity".equals(pageNeedsRechargeFlag)) {
            MessageBus.getInstance().post(
                    new ValueHolder(15));
            sendRechargeEvent();

        } else if ("RechargeFragmentNeed".equals(pageNeedsRechargeFlag)) {
            MessageBus.getInstance().post(new ValueHolder(36));

        } else if ("BusinessDetailsPageActivity".equals(pageNeedsRechargeFlag)) {
            // 商家详情页面充值成功
            MessageBus.getInstance().post(
                    new ValueHolder(
                            36));
            sendRechargeEvent();
        } else {
            // For a device whose type name contains "虚拟设备", only event 36 is posted and no page is
            // opened.
            if (!StringUtil.isEmpty(curDeviceInfo.getDevice_typename()) && curDeviceInfo.getDevice_typename().contains("虚拟设备")) {
                MessageBus.getInstance().post(
                        new ValueHolder(36));
            } else {
                MessageBus.getInstance().post(
                        new ValueHolder(36));
                // The direct-recharge flag is cleared before posting event 47 with store id and
                // amount, so it takes effect only once.
                if (curDeviceInfo.isDirectRecharge()) {
                    curDeviceInfo.setDirectRecharge(false);
                    //直接充值进入游戏机
                    DataEvent event = new DataEvent(47);
                    GoodsInfo goodsInfo = new GoodsInfo();
                    goodsInfo.setStoreId(curDeviceInfo.getStore_id());
                    goodsInfo.setMoney(rechargeMoney);
                    event.setData(goodsInfo);
                    MessageBus.getInstance().post(event);

                } else {
                    Intent intent;
                    // Coin-changer devices, whose type name contains "兑币机", always open
                    // CoinOperatedActivity with the selected slot number.
                    if (!StringUtil.isEmpty(curDeviceInfo.getDevice_typename()) && curDeviceInfo.getDevice_typename().contains("兑币机")) {
                        // 跳转兑币机页面
                        intent = new Intent(this, CoinOperatedActivity.class);
                        intent.putExtra("slot_num", curDeviceInfo.getSelSlotNum());

                    } else {
                        // A single-slot device gets selected_location -2 and skips position
                        // selection. A device with a chosen location (1 or higher) also goes to
                        // CoinOperatedActivity. Any other device opens PositionSelectionActivity
                        // with its total slot count.
                        if (curDeviceInfo.getSlot_num() == 1) {
                            curDeviceInfo.setSelected_location(-2); //只有一个池位
                            intent = new Intent(this, CoinOperatedActivity.class);
                            intent.putExtra("slot_num", curDeviceInfo.getSelSlotNum());
                        } else if (curDeviceInfo.getSelected_location() >= 1) {
                            intent = new Intent(this, CoinOperatedActivity.class);
                            intent.putExtra("slot_num", curDeviceInfo.getSelSlotNum());
                        } else {
                            intent = new Intent(this, PositionSelectionActivity.class);
                            intent.putExtra("slot_num", curDeviceInfo.getSlot_num());
                        }
                    }
                    startNextActivity(intent);
                }
            }
        }
        // Every branch ends here: events 25, 35 and 23 are posted and the page closes.
        MessageBus.getInstance().post(
                new ValueHolder(25));
        MessageBus.getInstance().post(
                new ValueHolder(35));
        MessageBus.getInstance().post(
                new ValueHolder(23));
        finish();
    }

    // 发送充值的门店和金额
    private void sendRechargeEvent() {
        // Event 44 carries the store id and rechargeMoney in a GoodsInfo.
        DataEvent event = new DataEvent(44);
        GoodsInfo goodsInfo = new GoodsInfo();
        goodsInfo.setStoreId(curDeviceInfo.getStore_id());
        goodsInfo.setMoney(rechargeMoney);
        event.setData(goodsInfo);
        MessageBus.getInstance().post(event);
    }

    // 跳转下一个页面
    private void startNextActivity(Intent intent) {
        // The flags are set before curDeviceInfo is put into the intent. The order price stored is
        // rechargeMoney.
        curDeviceInfo.setRequestLuckyDraw(true);
        curDeviceInfo.setOrderPriceMoney(rechargeMoney); // 确认订单支付的金额
        intent.putExtra("CurDeviceInfo", curDeviceInfo);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }
}
