/*
 * Shows the coin-exchange packages for one device and starts payment for a chosen package. The
 * device comes from the launching intent. Its store id is sent in a package request handled by
 * RechargeListCallback, and refreshList binds packageList to the list view. A tap on a row goes to
 * ExchangeItemClickListener, the pay-type popup reports the choice through dialogClickListener,
 * and submitOrder sends a bill request built from the device and priceInfo. payAlipay and
 * payWeChat start the matching payment from a PayOrderBean. The activity listens on MessageBus
 * from initView until onDestroy, so bus values can reset the row styles.
 */
package com.mireno.game.home.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.recharge.http.bean.PayOrderBean;
import com.mireno.game.recharge.http.bean.RechargeCombo;
import com.mireno.game.views.LoadingView;
import game.recharge.request.StoreCombosRequest;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import app.api.TakeBillsRequest;
import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.adapter2.PackageInfoItem;
import app.ui.dialog.AppUtil;
import app.ui.dialog.LogUtil;
import app.ui.popup.LoadingToast;
import app.ui.popup.PayTypePopup;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import session.UserSession;
import wxapi.WxCartFactory;
import wxapi.WxCartSession;
import wxmodel.WxCartInfo;
import pay.PayOrderListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：换币机
 */
public class MoneyExchangeMachineActivity extends BaseActivity   implements EventListener{
	
	private BasicActionBar actionBar;
	private LinearLayout rootLayout;
	private ListView listView;
	private MoneyExchangeAdapter adapter;
	/**
	 * Device passed in by the caller under the DeviceInformationBeanBundle key. The title, the
	 * package request, every row holder and the order all read its current-device info, so it has
	 * to be loaded in initView before initData runs.
	 */
	DeviceInformationBean deviceInfo;
	/**
	 * Package the user picked. submitOrder reads its coins, money and combo id, so it must be set
	 * before an order is submitted.
	 */
	RechargeCombo priceInfo;
	
	// 数据
	List packageList = new ArrayList(); // 套餐列表
	
	LinearLayout pagerLayout; // 主体布局
	LinearLayout loadingLayout; // 显示加载布局
	LoadingView loadingView; // 加载动画
	LinearLayout noWifiLayout; // 网络出错布局 

	private TextView refreshText; // 刷新

	LinearLayout noDataLayout; // 数据显示为空布局
	/**
	 * Both payment paths overwrite this with the order number of the bean they were given. It
	 * stays empty until a payment starts.
	 */
	private String payOrderNo = ""; // 支付订单号
	/**
	 * Guards the root-layout tap. The first tap clears it and schedules the delayed start, and
	 * later taps are ignored while it stays false.
	 */
	boolean canStart = true; //是否可以启动	

	/**
	 * Static forwarding helper so code outside this class can reach highlightChild. The two
	 * helpers below do the same for payAlipay and payWeChat.
	 */
	static void access$3500(MoneyExchangeMachineActivity activity, int i) {
		activity.highlightChild(i);
	}

	static void access$3600(MoneyExchangeMachineActivity activity, PayOrderBean paybean) {
		activity.payAlipay(paybean);
	}

	static void access$4100(MoneyExchangeMachineActivity activity, PayOrderBean paybean) {
		activity.payWeChat(paybean);
	}
	
	@Override
	public void initView() {
		// Registers on the bus before the layout is set, so onEvent can receive values as soon as
		// the views exist. onDestroy removes this same registration.
		MessageBus.getInstance().addListener(this);
		setContentView(R.layout.activity_money_exchange_machine);
		actionBar = (BasicActionBar)findViewById(R.id.basic_actionbar);
		listView = (ListView)findViewById(R.id.list_view);
		rootLayout = (LinearLayout)findViewById(R.id.ll_root);
  
		pagerLayout = (LinearLayout) findViewById(R.id.ll_simple_pager);
		loadingLayout = (LinearLayout)findViewById(R.id.ll_simple_loading);
		loadingView = (LoadingView)findViewById(R.id.loading_data);
		noWifiLayout = (LinearLayout)findViewById(R.id.ll_simple_nowifi);
		refreshText = (TextView)findViewById(R.id.tv_simple_fresh);
		
		noDataLayout = (LinearLayout)findViewById(R.id.ll_simple_nodata);
		ImageView imageView=(ImageView) findViewById(R.id.iv_no_data);
		imageView.setImageResource(R.mipmap.default_w_play);
		TextView textView=(TextView) findViewById(R.id.tv_simple_tishi);
		textView.setText(getResources().getString(R.string.game_nomal_rechange_no));
		
		// The extra must be present under this key, because the title line below dereferences it
		// straight away.
		deviceInfo = (DeviceInformationBean) getIntent().getSerializableExtra("DeviceInformationBeanBundle");
		// The title is the model name, or "" if the name is null or empty, followed by the slot
		// count and the slot suffix only when there is more than one slot. For example, name X
		// with 3 slots gives "X3号位", and name X with 1 slot gives "X".
		actionBar.setActionBarTitle((deviceInfo.getCurDeviceInfo().getModel_name() == null || StringUtil.isEmptyOrNull(deviceInfo.getCurDeviceInfo().getModel_name())?"":deviceInfo.getCurDeviceInfo().getModel_name())+(deviceInfo.getCurDeviceInfo().getSlot_num()>1? deviceInfo.getCurDeviceInfo().getSlot_num()+"号位":""));
	}

	@Override
	public void initData() {
		// The package request starts as soon as the views are ready.
		requestStoreData();
	}
	
	/**  
	* 网络请求，获取换币机套餐列表 
	*/
	private void requestStoreData() {
		LogUtil.e("mDeviceInfo:"+deviceInfo.toString());
		// The loading animation starts before the request goes out, and the request is keyed by
		// the current device's store id.
		loadingView.setOpenLoadingAnimation();
		// 设备商品列表 
		StoreCombosRequest request = new StoreCombosRequest(new RechargeListCallback(this, this, toastHelper),deviceInfo.getCurDeviceInfo().getStore_id());
		RequestManager.getInstance().execute(request);
	}
	
	/**  
	* 刷新数据列表 
	*/
	final void refreshList() {
		// The first call creates the adapter over packageList and attaches it to the list. Later
		// calls only notify, because the adapter already holds the same list. The item click
		// listener is replaced on every call.
		if(adapter==null){
			adapter = new MoneyExchangeAdapter(packageList, listView);
			listView.setAdapter(adapter);
		}else{
			adapter.notifyDataSetChanged();
		}
		
		
		listView.setOnItemClickListener(new ExchangeItemClickListener(this));
	}

	@Override
	public void initListener() {
		// Back, the root layout and the refresh text all lead to onClick below.
		actionBar.setOnBackClickListener(this);
		rootLayout.setOnClickListener(this);
		refreshText.setOnClickListener(this);
	}


	// 高亮选择的某个Item
	void highlightChild(int position) {
		// getChildAt counts only the rows now on screen, not adapter positions. position must be
		// within the visible children, or the lookup has no view to search.
		TextView text = (TextView)listView.getChildAt(position).findViewById(R.id.tv_package_number);
		// Marks the row's package label as chosen with white text and the pressed drawable.
		// resetItemStyles puts the default style back.
		text.setTextColor(getResources().getColor(R.color.white));
		text.setBackground(getResources().getDrawable(R.drawable.btn_pressed_style));
		
	}
	
	final void resetSelection() {
		// Handles the refresh value from the bus. It only clears the row styles.
		resetItemStyles();
	}
	
	/**  
	* 重置所有套餐项的样式 
	*/
	final void resetItemStyles() {
		// Nothing is done when packageList is null or empty. Otherwise only rows attached to the
		// list right now are touched, children that are not LinearLayouts are skipped, and each
		// label gets black text and the default background again.
		if(packageList!=null&&packageList.size()>0){
			for(int m = 0;m < listView.getChildCount();m++){
				if(listView.getChildAt(m) instanceof LinearLayout){
					TextView text = (TextView)listView.getChildAt(m).findViewById(R.id.tv_package_number);
					text.setTextColor(getResources().getColor(R.color.black));
					text.setBackgroundColor(getResources().getColor(R.color.dwds_nomal_yyj_nomal_color));
				}
			}
		}
		
	}
	
	final void showBottomDialog() {
		// The chosen pay type comes back through dialogClickListener.
		PayTypePopup payTypePopup = new PayTypePopup(this,dialogClickListener);
		payTypePopup.show();
	}
	

	/**
	 * 支付点击
	 */
	private View.OnClickListener dialogClickListener = new PayTypeClickListener(this);


	/**  
	* 创建充值订单，提交订单信息 
	*/
	final void submitOrder(int payType) {
		showToast("");
		// Coins and cost are both scaled by the device's least coins. For example, a package of 10
		// coins for 5.0 with least coins 2 sends 20 coins and a cost of 10.0 before formatting.
		// The coin value passes through formatDecimal and then Integer.parseInt, so that text has
		// to be digits only or parsing throws NumberFormatException. The same payType goes to both
		// the callback and the request.
		TakeBillsRequest request = new TakeBillsRequest(new PayOrderCallback(this, this, toastHelper,payType),deviceInfo.getCurDeviceInfo().getStore_id(),deviceInfo.getCurDeviceInfo().getDevice_id(),payType, //设备id 
				Integer.parseInt(AppUtil.formatDecimal((priceInfo.getRechargeCoins()*deviceInfo.getCurDeviceInfo().getLeastCoins()*1.0))), //支付币数 
				AppUtil.formatDecimal(priceInfo.getRechargeMoney()*deviceInfo.getCurDeviceInfo().getLeastCoins()*1.0), //币成本 
				deviceInfo.getCurDeviceInfo().getSelSlotNum(), //位置 
				deviceInfo.getCurDeviceInfo().getDevice_no(), //设备编号
				deviceInfo.getCurDeviceInfo().getDevice_typename(),//设备类型 
				priceInfo.getComboId(), //套餐id 
				deviceInfo.getCurDeviceInfo().getLeastCoins());//单个币的数量 
		RequestManager.getInstance().execute(request);
	}
	
	/**
	 * Adapter over packageList whose rows are PackageInfoItem holders built for the current
	 * device, so deviceInfo must be loaded before the first refreshList.
	 */
	class MoneyExchangeAdapter extends LoadMoreAdapter {
		MoneyExchangeAdapter(List dataSet, AbsListView listView) {
			super(dataSet, listView);
		}

		@Override
		public BindableHolder createItemHolder() {
			return new PackageInfoItem(deviceInfo.getCurDeviceInfo());  
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addListener in initView so the bus stops delivering to this activity once it
		// is destroyed.
		MessageBus.getInstance().removeListener(this);
	}

	/**  
	* 支付宝支付 
	*/
	void payAlipay(PayOrderBean paybean) {
		// Keeps the order number, then passes the order's pay info to PayOrderListener, which
		// reports the outcome to PayResultListener.
		payOrderNo = paybean.getOrderNo();
		PayOrderListener payOrderListener = new PayOrderListener(this);
		payOrderListener.setResultListener(new PayResultListener(this));
		payOrderListener.pay(paybean.getPayInfo());
		LogUtil.log(getResources().getString(R.string.wxcart_alipay_payment));
	}

	 

	/**  
	* 微信支付 
	*/
	void payWeChat(PayOrderBean paybean) {
		payOrderNo = paybean.getOrderNo();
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

	private void showLoadingDelayed() {
		LoadingToast loadingToast = new LoadingToast(this);
		loadingToast.show();
		// Shows a loading toast, then 2000 ms later runs PayStartRunnable on the main handler with
		// that toast.
		GameApplication.getMainHandler().postDelayed(new PayStartRunnable( this,loadingToast), 2000);
	}
 
	/**
	 * 弹出提示对话框
	 */
	@SuppressLint("WrongConstant")
	final void showPhoneDialog() {
		// Uses the no-title dialog layout with its normal section hidden and its phone section
		// shown. The two buttons get the confirm and dismiss listeners, and outside taps do not
		// close the dialog.
		Dialog alertDialog = new Dialog(this, R.style.Dialog);
		View creatEditView = LayoutInflater.from(this).inflate(R.layout.no_title_dialog, null);

		LinearLayout nomalLayout = (LinearLayout) creatEditView.findViewById(R.id.ll_nomal);
		nomalLayout.setVisibility(View.GONE);

		LinearLayout phoneLayout = (LinearLayout) creatEditView.findViewById(R.id.ll_phone);
		phoneLayout.setVisibility(View.VISIBLE);

		TextView clearText = (TextView)creatEditView.findViewById(R.id.tv_clear);

		TextView noclearText = (TextView)creatEditView.findViewById(R.id.tv_noclear);
		noclearText.setOnClickListener(new MoneyExchangeConfirmListener(this,alertDialog));
		
		clearText.setOnClickListener(new MoneyExchangeDismissListener(this,alertDialog));
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setContentView(creatEditView);
		alertDialog.show();
		// The width is set after show, to 80% of the screen width, for example 1080 px gives 864
		// px.
		WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
		int[] deviceSize = AppUtil.getScreenSize();
		params.width = (int) (deviceSize[0] * 0.8);
		alertDialog.getWindow().setAttributes(params);
	}

	@Override
	public void onEvent(ValueHolder holder) {
		// Only the two class constants are handled, and each returns right away. Any other value
		// is ignored.
		switch (holder.getValue()) {
			case MoneyExchangeMachineActivity.REFRESH_LIST:
				resetSelection();
				return;
			case MoneyExchangeMachineActivity.RESET_ITEM_STYLE:
				resetItemStyles();
				return;
		}
	}


	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_root:
				if(canStart){
					canStart = false;
					showLoadingDelayed();
				}
			break;
			case R.id.back_btn:
				BasicActionBar.finishActivitySafely(this);
			break;
			case R.id.tv_simple_fresh:
				// 重新进行网络请求
                pagerLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.VISIBLE);
                loadingView.setOpenLoadingAnimation();
                noWifiLayout.setVisibility(View.GONE);
				requestStoreData();
			break;
					
		}
		// Every click, including back and refresh, also reaches the base class after local
		// handling.
		super.onClick(v);
	}

	/**
	 * Bus value that onEvent matches to reset row styles. The constant below is the value for the
	 * refresh request.
	 */
	private static final int RESET_ITEM_STYLE = 45;

	private static final int REFRESH_LIST = 22;
}
