/*
 * Payment screen for a recharge order created elsewhere. It reads the amount, trade number, device
 * bean and coupon list from the launching intent, shows the payable amount with or without a
 * coupon, and lets the user choose WeChat (payType 0) or Alipay (payType 1). Submitting sends the
 * matching order request with the current couponId and outTradeNo; the response runnables can
 * overwrite outTradeNo. Coupon choices arrive as MessageBus events from the coupon screen, and
 * event 22 or an Alipay success opens the device page and finishes. Registration on MessageBus in
 * initView is undone in onDestroy.
 */
package com.mireno.game.equipment.activity;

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
import com.mireno.game.home.activity.PositionSelectionActivity;
import com.mireno.game.home.activity.VirtualEquipmentActivity;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.recharge.activity.UserCouponsActivity;
import com.mireno.game.recharge.http.bean.BarginCoupons;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;

import event.CouponSelectEvent;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import pay.PayOrderListener;
import game.recharge.request.AliPayOrderRequest;
import game.recharge.request.WxUnionOrderRequest;
import app.ui.dialog.AppUtil;

import java.util.List;

/**
 * 设备充值订单支付界面
 */
public class NoDirectEquipPayActivity extends BaseActivity implements EventListener {

	private BasicActionBar actionBar;
	private RelativeLayout weixinPayLayout;
	private RelativeLayout aliPayLayout;
	private ImageView weixinSelectIcon;
	private ImageView aliSelectIcon;
	private TextView couponAmountText;
	private TextView discountText;
	private TextView needPayText;
	private LinearLayout rechargeButton;
	private RelativeLayout couponLayout;
	private TextView noUseCouponText;

	private int payType = 0; // 0:微信支付，1:支付宝支付
	/**
	 * Package-private so that AliOrderRunnable and WeixinOrderRunnable can store the trade number
	 * the server returns; each later order request sends whatever value is current.
	 */
	String outTradeNo;

	/**
	 * Raw list of BarginCoupons from the intent; event 20 replaces it with the list carried by the
	 * event.
	 */
	private List coupons;
	private double amount;// 需要充值的金额
	private int couponMode = 1;// 选中的优惠券序号（从1开始），0:不使用优惠券
	private DeviceInformationBean deviceInfo;

	@Override
	public void initView() {
		setContentView(R.layout.activity_no_direct_equip_pay);
		// Registering here is paired with removeListener in onDestroy, so events reach this
		// activity only while it exists.
		MessageBus.getInstance().addListener(this);

		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		couponLayout = (RelativeLayout) findViewById(R.id.ll_coupon_amount);
		couponAmountText = (TextView) findViewById(R.id.tv_coupon_amount);
		discountText = (TextView) findViewById(R.id.tv_youhui);
		needPayText = (TextView) findViewById(R.id.tv_need_pay);
		noUseCouponText = (TextView) findViewById(R.id.tv_no_use_coupon);
		weixinPayLayout = (RelativeLayout) findViewById(R.id.rl_weixing_pay);
		aliPayLayout = (RelativeLayout) findViewById(R.id.rl_ali_pay);
		weixinSelectIcon = (ImageView) findViewById(R.id.tv_isSelect_weixin);
		aliSelectIcon = (ImageView) findViewById(R.id.tv_isSelect_ali);
		rechargeButton = (LinearLayout) findViewById(R.id.ll_select_chongzhi_btn);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void initData() {
		Intent intent = getIntent();
		// The amount is 0 when the extra is missing.
		amount = intent.getDoubleExtra("sum_recharge_money", 0);
		outTradeNo = intent.getStringExtra("out_trade_no");
		deviceInfo = (DeviceInformationBean) intent.getSerializableExtra("DeviceInformationBeanBundle");
		// The lottery count and lucky-draw flag are reset on the bean received from the intent
		// before any later use of it.
		if(null != deviceInfo){
			deviceInfo.getCurDeviceInfo().setLotteryCount(0);
			deviceInfo.getCurDeviceInfo().setRequestLuckyDraw(false);
		}

		coupons = (List) intent.getSerializableExtra("BarginCouponsInfos");
		// Without coupons the coupon row is hidden and couponId keeps its default of 0, so orders
		// are sent with no coupon.
		if (coupons == null || coupons.size() == 0) {
			showNeedPayAmount();
			couponLayout.setVisibility(View.GONE);
		} else {
			couponLayout.setVisibility(View.VISIBLE);
			// The first coupon is applied by default through the 10000000 value, which matches
			// couponMode's initial value of 1.
			selectCoupon(10000000, true);
		}
	}

	// 显示需要支付的金额
	private void showNeedPayAmount() {
		String format = getResources().getString(R.string.game_nomal_pay_need_pay_amout);
		needPayText.setText(String.format(format, AppUtil.formatDecimal(amount)));
	}

	// 更新显示的金额
	private void updateAmounts(double couponAmount) {
		// 优惠券金额
		String format = getResources().getString(R.string.game_nomal_pay_coupon_amount);
		// Shows the coupon deduction on its own line.
		couponAmountText.setText(String.format(format, AppUtil.formatDecimal(couponAmount)));
		// 订单 金额
		String discountFomat = getResources().getString(R.string.game_nomal_pay_dingdan_number);
		// The order line takes two values, the original amount and the coupon deduction.
		discountText.setText(String.format(discountFomat, AppUtil.formatDecimal(amount), AppUtil.formatDecimal(couponAmount)));
		// 需要支付的金额
		String needPayFormat = getResources().getString(R.string.game_nomal_pay_need_pay_amout);
		// There is no floor at zero: an amount of 30 with a 5 coupon shows 25, and a coupon larger
		// than the amount shows a negative value.
		needPayText.setText(String.format(needPayFormat, AppUtil.formatDecimal(amount - couponAmount)));
	}

	@Override
	public void initListener() {
		// This activity is the click listener for all five views, and onClick dispatches on the
		// view id.
		aliPayLayout.setOnClickListener(this);
		weixinPayLayout.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
		actionBar.setOnBackClickListener(this);
		rechargeButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_coupon_amount:
			Intent intentToBack = new Intent(this, UserCouponsActivity.class);
			// The coupon screen receives the price, the store id and the current one-based
			// couponMode; the user's choice comes back as event 19 or 20.
			intentToBack.putExtra("price", amount);
			intentToBack.putExtra("storeId", deviceInfo.getCurDeviceInfo().getStore_id());
			intentToBack.putExtra("selectedCoupons", couponMode);
			startActivity(intentToBack);
			break;

		case R.id.rl_weixing_pay:
			selectPayType(0);
			break;

		case R.id.rl_ali_pay:
			selectPayType(1);
			break;

		case R.id.ll_select_chongzhi_btn:
			submitPayment();
			break;

		// back_btn is the id of the action bar's back control, wired through
		// setOnBackClickListener.
		case R.id.back_btn:
			finish();
			break;
		}

	}

	// 充值支付
	private void submitPayment() {
		// Any payType other than 0 goes to Alipay.
		if (payType == 0) {
			requestWeixinPay();
		} else {
			requestAliPay();
		}
	}

	// 选择支付方式
	private void selectPayType(int type) {
		payType = type;
		// Both icons are reset first, so only the chosen one is shown as selected.
		weixinSelectIcon.setImageResource(R.mipmap.wora_default_icon);
		aliSelectIcon.setImageResource(R.mipmap.wora_default_icon);
		if (type == 0) {
			weixinSelectIcon.setImageResource(R.mipmap.wora_select_icon);
		} else {
			aliSelectIcon.setImageResource(R.mipmap.wora_select_icon);
		}
	}

	/**
	 * Sent with every order request; it stays 0 when no coupon is in use, both by default and
	 * after event 19.
	 */
	private int couponId;// 用户选中的优惠券

	@SuppressLint("WrongConstant")
	@Override
	public void onEvent(ValueHolder event) {
		switch (event.getValue()) {
		case 19:
			// 不使用优惠券
			CouponSelectEvent noCouponEvent = (CouponSelectEvent) event;
			couponMode = 0;
			String canUseFormat = getResources().getString(R.string.game_nomal_can_use_coupon_number);
			// The number of usable coupons comes from the event's list and is turned into a String
			// for the format.
			noUseCouponText.setText(String.format(canUseFormat, noCouponEvent.getCoupons().size() + ""));
			// This shows the amounts with no deduction, but it also sets couponId to the first
			// coupon's id, so the next line has to clear couponId again.
			selectCoupon(0, false);
			couponId = 0;
			noUseCouponText.setVisibility(View.VISIBLE);
			couponAmountText.setVisibility(View.GONE);
			break;
		case 20:
			// 使用选定的优惠券
			CouponSelectEvent selectEvent = (CouponSelectEvent) event;
			noUseCouponText.setVisibility(View.GONE);
			couponAmountText.setVisibility(View.VISIBLE);
			// The list is replaced before selectCoupon so that the index refers to the event's
			// coupons.
			coupons = selectEvent.getCoupons();
			// The event position is one-based: position 1 selects index 0 and sets couponMode to
			// 1.
			selectCoupon(((CouponSelectEvent) event).getPosition() - 1, true);
			couponMode = ((CouponSelectEvent) event).getPosition();
			break;
		case 22:
			openEquipmentPage();
			break;

		}
	}

	// 选中一张优惠券，index 为 10000000 时取第一张；setUse 表示是否计入这张优惠券的金额
	private void selectCoupon(int index, boolean setUse) {
		BarginCoupons coupon;
		if (index == 10000000) {
			coupon = (BarginCoupons) coupons.get(0);
		} else {
			coupon = (BarginCoupons) coupons.get(index);
		}
		couponId = coupon.getCoupon_id(); // 记录选中的优惠券id
		// With setUse false the coupon id is still recorded, but the displayed deduction is 0.
		double couponAmount = setUse ? coupon.getPrice() : 0;
		updateAmounts(couponAmount);
	}

	// 微信支付
	private void requestWeixinPay() {
		showToast("");
		// The activity is passed both as the owner and as the Context, with toastHelper as the
		// loading helper.
		WxUnionOrderRequest weixinOrderRequest = new WxUnionOrderRequest(new WeixinPayCallback(this, this, toastHelper),
				couponId, outTradeNo);
		RequestManager.getInstance().execute(weixinOrderRequest);
	}

	// 阿里支付
	private void requestAliPay() {
		// A new PayOrderListener is created for each Alipay attempt and reports its result to this
		// activity through PayResultListener; AliOrderRunnable later calls its pay method with the
		// order string.
		final PayOrderListener payHelper = new PayOrderListener(this);
		payHelper.setResultListener(new PayResultListener(this));
		showToast("");
		AliPayOrderRequest aLiPayOrderRequest = new AliPayOrderRequest(new AliPayCallback(this, this, toastHelper, payHelper),
				couponId, outTradeNo);
		RequestManager.getInstance().execute(aLiPayOrderRequest);
	}

	// 打开设备控制页面
	protected void openEquipmentPage() {
		// Virtual devices open VirtualEquipmentActivity. In both branches a page opens only when
		// the start page is empty or null.
		if (deviceInfo.getCurDeviceInfo().getDevice_typename().contains("虚拟设备")) {
			if (StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getStartPage())) {
				Intent intent = new Intent(this, VirtualEquipmentActivity.class);
				intent.putExtra("DeviceInformationBeanBundle", deviceInfo);
				startActivity(intent);
			}
		} else {
			if (StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getStartPage())) {
				// Position selection is used only when more than one slot is selectable and no
				// location is chosen yet. For example, selSlotNum 3 with selected_location 0 opens
				// PositionSelectionActivity, while selSlotNum 1 opens the coin page.
				Intent intent = new Intent(this, deviceInfo.getCurDeviceInfo().getSelSlotNum() > 1 && deviceInfo.getCurDeviceInfo().getSelected_location() < 1 ? PositionSelectionActivity.class : NoDirectEquipCoinActivity.class);
				intent.putExtra("DeviceInformationBeanBundle", deviceInfo);
				startActivity(intent);
			}
		}

		// Events 25 and 35 are posted and the activity finishes whether or not a page was started.
		MessageBus.getInstance().post(new ValueHolder(25));
		MessageBus.getInstance().post(new ValueHolder(35));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MessageBus.getInstance().removeListener(this);

	}
}
