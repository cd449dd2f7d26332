/*
 * Runs the payment step of a card purchase. initData reads the order amount, trade number, device
 * info and coupon list from the launching Intent, then shows the amount to pay, less the first
 * coupon if there is one. The coupon row opens UserCouponsActivity, whose choice comes back
 * through MessageBus event 19 (no coupon) or event 20 (a coupon at a 1-based position). The
 * recharge button sends a WeChat or Alipay order request carrying couponId and outTradeNo, and
 * event 22 broadcasts 25, 35 and 23 before the screen closes.
 */
package com.mireno.game.card.activity;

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
import com.mireno.game.card.http.bean.ShopCardInfoBean;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.recharge.activity.UserCouponsActivity;
import com.mireno.game.recharge.http.bean.BarginCoupons;

import app.ui.dialog.AppUtil;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import game.recharge.request.AliPayOrderRequest;
import game.recharge.request.WxUnionOrderRequest;
import event.CouponSelectEvent;
import pay.PayOrderListener;
import com.cyneno.RequestManager;

import java.util.List;

public class CardPaymentActivity extends BaseActivity implements EventListener {
    // Index value meaning "use the first coupon of the list"
    private static final int DEFAULT_TOP_COUPON_INDEX = 10000000;

    private TextView couponAmountText;
    private TextView noCouponText;
    private RelativeLayout couponAmountLayout;
    private TextView discountText;
    private TextView needPayText;
    private RelativeLayout wechatPayLayout;
    private RelativeLayout aliPayLayout;

    private ImageView wechatSelectIcon;
    private ImageView aliSelectIcon;
    private LinearLayout rechargeButton;

    private CurDeviceInformationInfo deviceInfo;
    private String pageNeedsRechargeFlag;
    /**
     * Raw list of BarginCoupons, replaced by the list carried in event 20.
     */
    private List coupons;


    /**
     * Coupon id sent with the order. applyCoupon sets it, and it is forced to 0 when the user
     * declines coupons.
     */
    private int couponId;

    /**
     * Passed to UserCouponsActivity as selectedCoupons: 0 after declining, otherwise the 1-based
     * position last chosen. The initial 1 matches initData, which applies coupons.get(0), the item
     * at position 1.
     */
    private int selectedCouponMode = 1;

    private BasicActionBar actionBar;
    /**
     * Order total from the Intent extra, or 0 when absent. It is never changed here; the coupon
     * deduction is only shown.
     */
    private double amount;

    String outTradeNo;

    /**
     * 0 selects WeChat and 1 selects Alipay, so without a tap the recharge button pays by WeChat.
     */
    private int payType = 0;

    private ShopCardInfoBean cardInfo;

    @Override
    public void initView() {
        setContentView(R.layout.activity_card_payment);
        // Registered here and removed in onDestroy, so events 19, 20 and 22 reach this screen only
        // while it exists.
        MessageBus.getInstance().addListener(this);

        actionBar = (BasicActionBar) super.findViewById(R.id.basic_actionbar);
        couponAmountLayout = (RelativeLayout) super.findViewById(R.id.ll_coupon_amount);
        couponAmountText = (TextView) super.findViewById(R.id.tv_coupon_amount);
        discountText = (TextView) super.findViewById(R.id.tv_youhui);
        needPayText = (TextView) super.findViewById(R.id.tv_need_pay);
        noCouponText = (TextView) super.findViewById(R.id.tv_no_use_coupon);
        wechatPayLayout = (RelativeLayout) super.findViewById(R.id.rl_weixing_pay);
        aliPayLayout = (RelativeLayout) super.findViewById(R.id.rl_ali_pay);
        wechatSelectIcon = (ImageView) super.findViewById(R.id.tv_isSelect_weixin);
        aliSelectIcon = (ImageView) super.findViewById(R.id.tv_isSelect_ali);
        rechargeButton = (LinearLayout) super.findViewById(R.id.ll_select_chongzhi_btn);

        cardInfo = (ShopCardInfoBean) getIntent().getSerializableExtra("ShopCardInfoBeanBundle");
    }

    @Override
    @SuppressLint("WrongConstant")
    public void initData() {
        // If reading an extra or a view throws, the stack trace is printed and the remaining steps
        // are skipped.
        try {
            Intent intent = getIntent();
            amount = intent.getDoubleExtra("sum_recharge_money", 0);
            outTradeNo = intent.getStringExtra("out_trade_no");
            deviceInfo = (CurDeviceInformationInfo) intent.getSerializableExtra("CurDeviceInfo");
            if (deviceInfo != null) {
                deviceInfo.setLotteryCount(0);
                deviceInfo.setRequestLuckyDraw(false);
            }

            pageNeedsRechargeFlag = intent.getStringExtra("PageNeedsRechargeFlag");
            coupons = (List) intent.getSerializableExtra("BarginCouponsInfos");

            // With no coupons, only the full amount is shown and the coupon row is hidden, so it
            // cannot be tapped. Otherwise the first coupon is applied through
            // DEFAULT_TOP_COUPON_INDEX.
            if (coupons == null || coupons.size() == 0) {
                showNeedPayAmount();
                couponAmountLayout.setVisibility(View.GONE);
            } else {
                couponAmountLayout.setVisibility(View.VISIBLE);
                applyCoupon(DEFAULT_TOP_COUPON_INDEX, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNeedPayAmount() {
        String format = getResources().getString(R.string.game_nomal_pay_need_pay_amout);
        needPayText.setText(String.format(format, AppUtil.formatDecimal(amount)));
    }

    /**
     * Picks a coupon by index and records its id in couponId. Its price is shown as the deduction
     * only when needShowCoupon is true; otherwise the deduction is 0. coupons must be non-empty
     * and the index in range, or get throws.
     */
    private void applyCoupon(final int selctedIndex, boolean needShowCoupon) {
        BarginCoupons couponDetail = null;
        if (selctedIndex == DEFAULT_TOP_COUPON_INDEX) {
            couponDetail = (BarginCoupons) coupons.get(0);
        } else {
            couponDetail = (BarginCoupons) coupons.get(selctedIndex);
        }

        couponId = couponDetail.getCoupon_id();

        final double couponAmount = needShowCoupon ? couponDetail.getPrice() : 0;

        showAmounts(couponAmount);
    }

    /**
     * Fills the three price texts. Example: amount 30 and couponAmount 5 show 5 as the coupon, 30
     * and 5 in the order line, and 25 to pay.
     */
    private void showAmounts(final double couponAmount) {
        String couponFormat = getResources().getString(R.string.game_nomal_pay_coupon_amount);
        couponAmountText.setText(String.format(couponFormat, AppUtil.formatDecimal(couponAmount)));

        String dingdanFormat = getResources().getString(R.string.game_nomal_pay_dingdan_number);
        discountText.setText(String.format(dingdanFormat, AppUtil.formatDecimal(amount), AppUtil.formatDecimal(couponAmount)));

        String needPayFormat = getResources().getString(R.string.game_nomal_pay_need_pay_amout);
        needPayText.setText(String.format(needPayFormat, AppUtil.formatDecimal(amount - couponAmount)));
    }

    @Override
    public void initListener() {
        // The activity itself receives every click and dispatches on the view id in onClick.
        aliPayLayout.setOnClickListener(this);
        wechatPayLayout.setOnClickListener(this);
        couponAmountLayout.setOnClickListener(this);

        actionBar.setOnBackClickListener(this);
        rechargeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coupon_amount:
                // The coupon choice does not come back as an activity result but through the
                // MessageBus events handled in onEvent. storeId is sent only when device info
                // arrived with the Intent.
                Intent intent = new Intent(this, UserCouponsActivity.class);
                intent.putExtra("price", amount);
                if (deviceInfo != null) {
                    intent.putExtra("storeId", deviceInfo.getStore_id());
                }
                intent.putExtra("selectedCoupons", selectedCouponMode);
                startActivity(intent);
                break;
            case R.id.rl_weixing_pay:
                selectPayType(0);
                break;
            case R.id.rl_ali_pay:
                selectPayType(1);
                break;

            case R.id.ll_select_chongzhi_btn:
                onRechargeButtonClick();
                break;
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Any payType other than 0 takes the Alipay path.
     */
    private void onRechargeButtonClick() {
        if (payType == 0) {
            payByWechat();
        } else {
            payByAli();
        }
    }

    private void selectPayType(int type) {
        payType = type;
        // Both icons are reset first, so only the chosen method shows the selected image.
        wechatSelectIcon.setImageResource(R.mipmap.wora_default_icon);
        aliSelectIcon.setImageResource(R.mipmap.wora_default_icon);
        if (type == 0) {
            wechatSelectIcon.setImageResource(R.mipmap.wora_select_icon);
        } else {
            aliSelectIcon.setImageResource(R.mipmap.wora_select_icon);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onEvent(ValueHolder event) {
        switch (event.getValue()) {
            // Coupons declined. applyCoupon(0, false) refreshes the texts with a 0 deduction but
            // stores the first coupon's id, so couponId is cleared to 0 after it. The call uses
            // the current coupons field, which must be non-empty.
            case 19:
                CouponSelectEvent notUseCouponsEvent = (CouponSelectEvent) event;
                selectedCouponMode = 0;

                String format = getResources().getString(R.string.game_nomal_can_use_coupon_number);
                noCouponText.setText(String.format(format, "" + notUseCouponsEvent.getCoupons().size()));
                applyCoupon(0, false);
                couponId = 0;
                noCouponText.setVisibility(View.VISIBLE);
                couponAmountText.setVisibility(View.GONE);
                break;
            case 20:
                // A coupon was picked. The event's list replaces coupons, and its position is
                // 1-based: position 3 applies coupons.get(2). The position is kept as
                // selectedCouponMode for the next visit to the coupon screen.
                CouponSelectEvent useCouponsEvent = (CouponSelectEvent) event;
                noCouponText.setVisibility(View.GONE);
                couponAmountText.setVisibility(View.VISIBLE);
                coupons = useCouponsEvent.getCoupons();
                applyCoupon(((CouponSelectEvent) event).getPosition() - 1, true);
                selectedCouponMode = ((CouponSelectEvent) event).getPosition();
                break;
            case 22:
                resetAndFinish();
                break;
            default:
                break;
        }
    }

    /**
     * The WeChat order carries the current couponId (0 for none) and outTradeNo;
     * CardPaymentCallback receives the response.
     */
    private void payByWechat() {
        showToast("");
        WxUnionOrderRequest request = new WxUnionOrderRequest(new CardPaymentCallback(this, this, toastHelper), couponId, outTradeNo);
        RequestManager.getInstance().execute(request);
    }

    /**
     * For Alipay, the PayOrderListener, with CardPaymentPayListener as its result listener, is
     * handed to CardPayOrderCallback along with the order request.
     */
    private void payByAli() {
        final PayOrderListener payListener = new PayOrderListener(this);
        payListener.setResultListener(new CardPaymentPayListener(this));

        showToast("");
        AliPayOrderRequest request = new AliPayOrderRequest(
                new CardPayOrderCallback(this,  this, toastHelper, payListener),couponId,outTradeNo);
        RequestManager.getInstance().execute(request);
    }

    /**
     * Broadcasts events 25, 35 and 23 in that order, then closes; CardRechargeActivity finishes on
     * 23 or 35.
     */
    protected void resetAndFinish() {
        MessageBus.getInstance().post(new ValueHolder(25));
        MessageBus.getInstance().post(new ValueHolder(35));
        MessageBus.getInstance().post(new ValueHolder(23));

        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageBus.getInstance().removeListener(this);
    }
}
