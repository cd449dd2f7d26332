/*
 * Shows one store's exchangeable gifts and a cart of chosen gifts, which the user pays for with
 * the account's gift tickets. initView reads the ExchageGiftsBean extra and the views, and
 * initData and every later method rely on both. When the user is logged in, onResume requests the
 * gift list and installs the cart listener. The shared cartItems map is handed to every item
 * holder; updateCart turns it into cartList, the counters and the remaining-ticket figure.
 * MessageBus events clear the cart, fly a plus icon toward the cart, or reload the gifts.
 */
package com.mireno.game.exchange.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.exchange.http.bean.ExchangeOrderInfo;
import com.mireno.game.exchange.http.bean.UserRXchageGiftInfo;
import com.mireno.game.views.LoadingView;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;
import com.cyneno.common.StringUtil;

import app.adapter.BindableHolder;
import app.adapter.LoadMoreAdapter;
import app.dao.CartDao;
import app.exchange.CartPopupHolder;
import app.exchange.TicketItemHolder;
import app.exchange.api.DrawCodeRequest;
import app.exchange.api.GiftsInStoreRequest;
import app.exchange.api.SpendHistoryRequest;
import app.list.model.IndexedItem;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextColorHelper;
import app.ui.webview.StandardDialog;
import session.UserSession;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 兑换中心界面
 */
public class ExChangePagerActivity extends BaseActivity implements EventListener {

	/**
	 * Passed to every TicketItemHolder and CartPopupHolder, and refreshed by clearCart after
	 * quantities are reset.
	 */
	public GiftListAdapter giftAdapter;
	CartListAdapter cartAdapter;

	private BasicActionBar actionBar;

	LinearLayout emptyViewLayout,//暂无使用券
			noExchangeLayout,//暂无兑换中心
			loadingLayout, //页面正在加载
			noWifiLayout,//网络连接失败
			noDataLayout;//暂无商品信息

	private LinearLayout clearLayout,
			smallCartLayout;

	RelativeLayout buycartSuccessLayer;//已加入进货车页面

	private RelativeLayout gwcLayout,//点击购物车
			overlayLayer,  //透明遮层
			bottomCartLayout;//娃娃机，进货车布局

	private ImageView cartIcon, //购物车图标
			cartImage; // 购买的图标

	private LinearLayout selectedTicketLayout;//已选礼票

	private ListView cartListView;//购物车购买的商品
	ListView giftListView;//兑换的娃娃机，券

	private TextView exchangeButton;//兑换按钮
	TextView gwcPointText,//商品个数
			accountTicketText,//账户礼票
			selectedTicketText;//已选礼票

	LoadingView loadingView;

	StandardDialog clearDialog;

	/**
	 * The same map is given to every item holder, and updateCart and submitExchange read it with
	 * get(i) for i from 0 to size-1. Those loops therefore assume the keys are consecutive
	 * Integers starting at 0.
	 */
	@SuppressLint("UseSparseArrays")
	Map cartItems = new HashMap();
	/**
	 * Holds the cartItems entries whose quantity is above 0. CartListAdapter is built once on this
	 * list object, so it is cleared and refilled in place, never replaced.
	 */
	private List cartList = new ArrayList();

	private ExchageGiftsBean exchangeGifts;
	public TicketItemHolder.CartChangeListener itemListener;

	/**
	 * True means the next tap on the cart areas opens the popup; false means it closes it.
	 */
	private boolean cartVisible = true;

	boolean active = true;
	int storeId = 0, coupons;
	String shopName;
	boolean pendingUpdate;

	@Override
	public void initView() {
		try {
			setContentView(R.layout.activity_ex_change_pager);
			MessageBus.getInstance().addListener(this);
			// 1：标题
			actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
			// 3：布局
			emptyViewLayout = (LinearLayout) findViewById(R.id.ll_page_empty_view_notitle);
			noExchangeLayout = (LinearLayout) findViewById(R.id.ll_noexchange_notitle);
			TextView tipText = (TextView) findViewById(R.id.tv_nomes_tishi_notitle);
			tipText.setText(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager));
			loadingLayout = (LinearLayout) findViewById(R.id.ll_loading_notitle);
			noDataLayout = (LinearLayout) findViewById(R.id.ll_nodata_notitle);
			noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi_notitle);
			TextView freshText = (TextView) findViewById(R.id.tv_check_fresh_notitle);
			loadingView = (LoadingView) findViewById(R.id.loading_data);
			//刷新网络
			freshText.setOnClickListener(this);
			//弹出进货车成功
			buycartSuccessLayer = (RelativeLayout) findViewById(R.id.rl_buycart_success);
			giftListView = (ListView) findViewById(R.id.lv_exchange);

			//购物车转场
			gwcLayout = (RelativeLayout) findViewById(R.id.rl_gwc);
			cartIcon = (ImageView) findViewById(R.id.iv_gouwuche_btn);
			gwcPointText = (TextView) findViewById(R.id.tv_gwc_point);
			exchangeButton = (TextView) findViewById(R.id.ll_duihuan_btn);
			accountTicketText = (TextView) findViewById(R.id.tv_account_lipiao);
			selectedTicketLayout = (LinearLayout) findViewById(R.id.ll_selected_ticket);
			selectedTicketText = (TextView) findViewById(R.id.tv_yixuan_lipiao);
			smallCartLayout = (LinearLayout) findViewById(R.id.ll_smallbuycart);

			clearLayout = (LinearLayout) findViewById(R.id.ll_clear);
			cartListView = (ListView) findViewById(R.id.lv_buycart);
			overlayLayer = (RelativeLayout) findViewById(R.id.rl_overlay_layer);
			bottomCartLayout = (RelativeLayout) findViewById(R.id.ll_gouwuce_bottom);

			// 4：顶部数据
			exchangeGifts = (ExchageGiftsBean) getIntent().getSerializableExtra("ExchageGiftsBean");
			// Negative store ids and ticket counts are clamped to 0, e.g. -3 becomes 0. If the
			// extra is absent, the getter throws inside the try, the exception is only printed,
			// and exchangeGifts stays null for later methods.
			storeId = exchangeGifts.getStoreId() <= 0 ? 0 : exchangeGifts.getStoreId();
			coupons = exchangeGifts.getCoupons() <= 0 ? 0 : exchangeGifts.getCoupons();
			shopName = exchangeGifts.getShopName();
			// Falls back to the shop name when the bean's title is null or empty.
			String title = "";
			if (StringUtil.isEmptyOrNull(exchangeGifts.getTitle())) {
				title += exchangeGifts.getShopName();
			} else {
				title = exchangeGifts.getTitle();
			}
			actionBar.setActionBarTitle(title);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 购物车的底层颜色
	 */
	@Override
	public void initData() {
		TextColorHelper.applyImagePressEffect(gwcLayout, cartIcon);
		// 账户礼票显示
		applyCoupons(exchangeGifts.getCoupons());
	}

	/**
	 * 账户里的礼票
	 */
	@SuppressLint("SetTextI18n")
	void applyCoupons(int coupons) {
		// Writes the clamped value back to the bean as well, so the bean and the field give the
		// same value to later readers.
		coupons = coupons <= 0 ? 0 : coupons;
		exchangeGifts.setCoupons(coupons);
		this.coupons = coupons;
		accountTicketText.setText(coupons + "");
	}

	/**
	 * 根据已选商品刷新购物车数量、已选礼票和剩余礼票
	 */
	@SuppressLint({"WrongConstant", "SetTextI18n"})
	void updateCart(Map items) {
		// count is the sum of quantities (getOrderStatus). total is the sum of unit ticket value
		// times quantity. Example: 2 of a 30-ticket gift plus 1 of a 50-ticket gift gives count 3
		// and total 110; with 200 coupons the account shows 90.
		long total = 0L;
		cartList.clear();
		int count;
		if (items != null && items.size() > 0) {
			total = 0L;
			count = 0;
			for (int i = 0; i < items.size(); i++) {
				ExchangeOrderInfo item = (ExchangeOrderInfo) items.get(i);
				if (item.getOrderStatus() > 0) {
					cartList.add(item);
				} else if (cartList.contains(item)) {
					cartList.remove(item);
				}
				int amount = item.getOrderStatus();
				count += amount;
				total += (long) (item.getOrderScoreValue() * amount);
			}
		} else {
			count = 0;
		}
		// The sort runs before refreshCartList, so the popup shows rows in OrderTimeComparator
		// order.
		Collections.sort(cartList, new OrderTimeComparator(this));
		// An empty cart detaches the click listeners from the cart icon and the exchange button,
		// so neither reacts until something is added.
		if (count == 0) {
			gwcLayout.setOnClickListener(null);
			exchangeButton.setOnClickListener(null);
			exchangeButton.setBackgroundDrawable(AppUtil.getAppResources().getDrawable(R.drawable.round_nomal_bg));
			gwcPointText.setVisibility(View.GONE);
			selectedTicketLayout.setVisibility(View.GONE);
		} else {
			gwcLayout.setOnClickListener(this);
			exchangeButton.setOnClickListener(this);
			exchangeButton.setBackgroundDrawable(AppUtil.getAppResources().getDrawable(R.drawable.btn_pressed_style));
			gwcPointText.setVisibility(View.VISIBLE);
			selectedTicketLayout.setVisibility(View.VISIBLE);
		}
		gwcPointText.setText("" + count);
		// Nothing here stops total from exceeding coupons, so the displayed remainder can go
		// negative.
		int remain = (int) (coupons - total);
		accountTicketText.setText("" + remain);
		selectedTicketText.setText("" + total);
		refreshCartList();
	}

	/**
	 * 刷新购物车列表，超过6项时限制弹层高度
	 */
	@SuppressLint("WrongConstant")
	private void refreshCartList() {
		if (cartList != null && cartList.size() != 0) {
			// The adapter is created on the first non-empty cart; later calls only notify it,
			// because it already holds cartList.
			if (cartAdapter == null) {
				cartAdapter = new CartListAdapter(cartList);
				cartListView.setAdapter(cartAdapter);
			} else {
				cartAdapter.notifyDataSetChanged();
			}
			ViewGroup.LayoutParams layoutParams = smallCartLayout.getLayoutParams();
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			// With 6 or more rows, the popup is fixed to the measured height of the first six rows
			// (see measureListHeight) and the list scrolls inside it.
			if (cartList.size() < 6) {
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			} else {
				layoutParams.height = measureListHeight(cartListView);
			}
			smallCartLayout.setLayoutParams(layoutParams);
		} else {
			// An empty cart hides both the popup and the dim overlay.
			smallCartLayout.setVisibility(View.GONE);
			overlayLayer.setVisibility(View.GONE);
		}
	}

	private void loadGifts() {
		loadingView.setOpenLoadingAnimation();
		// The request covers the current storeId and the bean's type (0 or 1 as set by
		// ModeExchangeActivity); StoreGiftsCallback handles the reply.
		GiftsInStoreRequest request = new GiftsInStoreRequest(new StoreGiftsCallback(this, this, toastHelper), storeId, exchangeGifts.getType());
		RequestManager.getInstance().execute(request);
	}

	/**
	 * 提示对话框
	 */
	@SuppressLint("SetTextI18n")
	final void showTipDialog(final String msg) {
		final Dialog dialog = new Dialog(this, R.style.Dialog);

		final View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_card_info_layout, null);
		TextView titleText = (TextView) dialogView.findViewById(R.id.tv_title);
		TextView shopNameText = (TextView) dialogView.findViewById(R.id.tv_shop_name);
		TextView noteText = (TextView) dialogView.findViewById(R.id.tv_note);
		CardView sureTv = (CardView) dialogView.findViewById(R.id.cd_sure);

		titleText.setText("温馨提示");
		shopNameText.setText(getResources().getString(R.string.game_nomal_xian_e_tip) + ":");
		noteText.setText(msg);
		sureTv.setOnClickListener((v) -> {
			dialog.dismiss();
		});

		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(dialogView);
		if (!dialog.isShowing()) {
			dialog.show();
		}

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		// The dialog is 80% of the screen width, e.g. 864 px on a 1080 px screen; the width is set
		// after show().
		params.width = (int) (AppUtil.getScreenSize()[0] * 0.8);
		dialog.getWindow().setAttributes(params);
	}

	public class CartListAdapter extends LoadMoreAdapter {
		CartListAdapter(List mData) {
			super(mData, cartListView);
		}

		@Override
		public BindableHolder createItemHolder() {
			// Each holder gets the itemListener that is current when the holder is created.
			return new CartPopupHolder(cartItems, giftAdapter, itemListener);
		}
	}

	public class GiftListAdapter extends LoadMoreAdapter {

		GiftListAdapter(List mData) {
			super(mData, giftListView);
		}

		@Override
		public BindableHolder createItemHolder() {
			// coupons and storeId are passed by value, so a holder keeps the ticket count from the
			// moment it was created.
			return new TicketItemHolder(giftAdapter, itemListener, cartItems, coupons, storeId);
		}
	}

	/**
	 * Opened when the exchange button is tapped with an empty cart.
	 */
	public void showEndGameDialog() {
		final Dialog dialog = new Dialog(this, R.style.Dialog);
		final View dialogView = LayoutInflater.from(this).inflate(R.layout.item_up_window_end_game, null);
		TextView tishiText = (TextView) dialogView.findViewById(R.id.tv_tishi);
		TextView sureTv = (TextView) dialogView.findViewById(R.id.tv_sure);
		LinearLayout sureLayout = (LinearLayout) dialogView.findViewById(R.id.ll_marksure);

		tishiText.setText(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager2));
		sureTv.setText(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager3));
		sureLayout.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(dialogView);
		dialog.show();

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8);
		dialog.getWindow().setAttributes(params);
	}

	/**
	 * 计算列表前6项的高度
	 */
	@SuppressLint("WrongConstant")
	public int measureListHeight(ListView listView) {
		// Always measures rows 0 to 5, so it only works when the adapter has at least six rows;
		// refreshCartList calls it only then. Example: six 100 px rows with a 2 px divider give
		// 600 + 5 × 2 = 610.
		int height = 0;
		// 获取ListView对应的Adapter
		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter != null) {
			for (int i = 0; i < 6; i++) {
				// 计算子项View 的宽高
				View listItem = listAdapter.getView(i, null, listView);
				listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				height += listItem.getMeasuredHeight(); // 统计子项的总高度
			}
			// listView.getDividerHeight()获取子项间分隔符占用的高度
			height += listView.getDividerHeight() * (6 - 1);
		}

		return height;
	}


	@Override
	public void initListener() {
		gwcLayout.setOnClickListener(this);
		clearLayout.setOnClickListener(this);
		overlayLayer.setOnClickListener(this);
		bottomCartLayout.setOnClickListener(this);
		actionBar.setOnBackClickListener(this);
	}

	/**
	 * 动画效果
	 */
	private void animateToCart(View flyView, int[] startLocation) {
		// flyView is put on a new full-screen transparent layer at startLocation, then moves in
		// two parts over 600 ms: linearly along x and with acceleration along y, which bends its
		// path.
		ViewGroup flyLayer = createOverlayLayer();
		flyLayer.addView(flyView);
		View locationView = positionView(flyLayer, flyView, startLocation);
		int[] cartLocation = new int[2];
		cartIcon.getLocationInWindow(cartLocation);
		// The x target is pxToDp(300) measured from the window's left edge, whatever the cart's x;
		// the cart location is used only for y.
		int xDistance = 0 - startLocation[0] + AndroidUtil.pxToDp(AppUtil.getAppContext(), 300.0F);
		int yDistance = cartLocation[1] - startLocation[1] + AndroidUtil.pxToDp(AppUtil.getAppContext(), 100.0F);
		//水平动画
		TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, xDistance, 0.0F, 0.0F);
		translateAnimation.setInterpolator(new LinearInterpolator());
		translateAnimation.setRepeatCount(0);
		translateAnimation.setFillAfter(true);

		//垂直动画
		TranslateAnimation translateAnimation2 = new TranslateAnimation(0.0F, 0.0F, 0.0F, yDistance);
		translateAnimation2.setInterpolator(new AccelerateInterpolator());
		translateAnimation2.setRepeatCount(0);
		translateAnimation.setFillAfter(true);

		// The false argument lets each translation keep its own interpolator instead of a shared
		// one.
		AnimationSet animationSet = new AnimationSet(false);
		animationSet.setFillAfter(false);
		animationSet.addAnimation(translateAnimation2);
		animationSet.addAnimation(translateAnimation);
		animationSet.setDuration(600L);
		locationView.startAnimation(animationSet);
		animationSet.setAnimationListener(new VisibilityAnimListener(this, flyView));
	}

	private ViewGroup createOverlayLayer() {
		// Each call adds a new full-screen transparent LinearLayout on top of the window's decor
		// view.
		ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout linearLayout = new LinearLayout(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(params);
		linearLayout.setId(0);
		linearLayout.setBackgroundResource(android.R.color.transparent);
		decorView.addView(linearLayout);
		return linearLayout;
	}

	/**
	 * The view is placed by its left and top margins inside the LinearLayout overlay; flyLayer is
	 * not used.
	 */
	private View positionView(ViewGroup flyLayer, View view, int[] xy) {
		int x = xy[0];
		int y = xy[1];
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Margins take effect because the view's LayoutParams are LinearLayout params and its
		// parent is the LinearLayout overlay.
		params.leftMargin = x;
		params.topMargin = y;
		view.setLayoutParams(params);
		return view;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn://返回按钮
				finish();
				break;
			case R.id.tv_check_fresh_notitle://刷新
				noWifiLayout.setVisibility(View.GONE);
				loadingLayout.setVisibility(View.VISIBLE);
				loadingView.setOpenLoadingAnimation();
				loadGifts();
				break;
			case R.id.ll_clear://清除选择
				showClearDialog();
				break;
			case R.id.rl_overlay_layer:
				// A tap on the overlay with an empty cart only hides the overlay. The return skips
				// the super.onClick call at the end.
				if (cartList == null || cartList.size() == 0) {
					overlayLayer.setVisibility(View.GONE);
					return;
				}
				if (cartVisible) {
					smallCartLayout.setVisibility(View.VISIBLE);
					overlayLayer.setVisibility(View.VISIBLE);
					cartVisible = !cartVisible;
				} else {
					smallCartLayout.setVisibility(View.GONE);
					overlayLayer.setVisibility(View.GONE);
					cartVisible = !cartVisible;
				}
				break;
			case R.id.ll_gouwuce_bottom:
				// Same show/hide toggle as the cart icon, driven by cartVisible.
				if (cartVisible) {
					smallCartLayout.setVisibility(View.VISIBLE);
					overlayLayer.setVisibility(View.VISIBLE);
					cartVisible = !cartVisible;
				} else {
					smallCartLayout.setVisibility(View.GONE);
					overlayLayer.setVisibility(View.GONE);
					cartVisible = !cartVisible;
				}
				// The popup is toggled before the empty check, so with an empty cart cartVisible
				// is reset to show the popup on the next tap.
				if (cartList == null || cartList.size() == 0) {
					cartVisible = true;
					overlayLayer.setVisibility(View.GONE);
					smallCartLayout.setVisibility(View.GONE);
					showToast(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager4));
					break;
				}
				if (cartAdapter != null) {
					cartAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.rl_gwc://购物车
				// Toggles the popup first; if the cart turns out empty, the empty-cart branch
				// below undoes that toggle.
				if (cartVisible) {
					smallCartLayout.setVisibility(View.VISIBLE);
					overlayLayer.setVisibility(View.VISIBLE);
					cartVisible = !cartVisible;
				} else {
					smallCartLayout.setVisibility(View.GONE);
					overlayLayer.setVisibility(View.GONE);
					cartVisible = !cartVisible;
				}
				if (cartList == null || cartList.size() == 0) {
					cartVisible = true;
					overlayLayer.setVisibility(View.GONE);
					smallCartLayout.setVisibility(View.GONE);
					showToast(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager4));
					break;
				}
				if (cartAdapter != null) {
					cartAdapter.notifyDataSetChanged();
				}
				break;
			case R.id.ll_duihuan_btn://兑换
				// With nothing selected, the end dialog is shown and no request is sent.
				if (cartList == null || cartList.size() == 0) {
					showEndGameDialog();
					break;
				}
				submitExchange();
				break;
			default:
				break;
		}
		// Every branch reaches this call except the empty-overlay return above.
		super.onClick(v);
	}

	final void loadStoreData() {
		// Sends SpendHistoryRequest for the current store; ShopInfoCallback handles the reply.
		// Runs after event 11 clears the cart.
		SpendHistoryRequest request = new SpendHistoryRequest(new ShopInfoCallback(this, this, toastHelper), storeId);
		RequestManager.getInstance().execute(request);
	}

	private void showClearDialog() {
		// The dialog is built once and reused; clearListener handles its buttons.
		if (clearDialog == null) {
			clearDialog = new StandardDialog(this, clearListener,
					getResources().getString(R.string.game_nomal_tixing),
					getResources().getString(R.string.game_nomal_clear_buycart), "", "", 0.0);
		}
		clearDialog.show();
	}

	private View.OnClickListener clearListener = new ClearCartClickListener(this);

	@SuppressLint("WrongConstant")
	final void clearCart() {
		// The saved cart for this user and store is deleted first, even when the in-memory cart is
		// already empty.
		CartDao.getInstance().deleteStoreCart(UserSession.getInstance().getUserId(), storeId);
		if (cartItems != null && cartItems.size() != 0 && cartList.size() != 0) {
			itemListener.onCartChanged(cartItems);
			Set entrySet = cartItems.entrySet();
			Iterator iterator = entrySet.iterator();
			// Each entry is reset to quantity 0 and order time 0 in place. The holders share this
			// map, so they see the reset when the adapters are notified.
			while (iterator.hasNext()) {
				Map.Entry entry = (Map.Entry) iterator.next();
				ExchangeOrderInfo item = (ExchangeOrderInfo) entry.getValue();
				item.setOrderStatus(0);
				item.setOrderTime(0L);
			}
			itemListener.onCartChanged(cartItems);
			if (giftAdapter != null) {
				giftAdapter.notifyDataSetChanged();
			}
			if (cartAdapter != null) {
				cartAdapter.notifyDataSetChanged();
			}
		}
		smallCartLayout.setVisibility(View.GONE);
	}

	/**
	 * 走向兑换接口
	 */
	private void submitExchange() {
		// Only entries with quantity of at least 1 become UserRXchageGiftInfo rows; the gift's
		// name is taken from getOrderScore.
		final int storeId = this.storeId;
		List spendGifts = new ArrayList();
		for (int i = 0; i < cartItems.size(); i++) {
			ExchangeOrderInfo item = (ExchangeOrderInfo) cartItems.get(i);
			if (item.getOrderStatus() < 1) {
				continue;
			}
			UserRXchageGiftInfo info = new UserRXchageGiftInfo();
			info.setGift_count(item.getOrderStatus());
			info.setGift_id(item.getOrderId());
			info.setUrl(item.getOrderUrl());
			info.setName(item.getOrderScore());
			spendGifts.add(info);
		}
		// If no entry has a quantity, a toast is shown and no request is made.
		if (spendGifts.size() <= 0) {
			showToast(AppUtil.getAppResources().getString(R.string.game_nomal_rxchangepager4));
			return;
		}
		showToast("");
		// ExchangeCodeCallback receives the same spendGifts list that is sent.
		DrawCodeRequest codeRequest = new DrawCodeRequest(new ExchangeCodeCallback(this, this, toastHelper, spendGifts), storeId, spendGifts);
		RequestManager.getInstance().execute(codeRequest);
	}

	@Override
	public void onEvent(ValueHolder event) {
		switch (event.getValue()) {
			// Event 11 empties the cart and reloads the store data.
			case 11:
				clearCart();
				loadStoreData();
				break;
			case 12:
				// For event 12 the event is cast to IndexedItem; its index and section are used as
				// the icon's start x and y, each offset by pxToDp(60).
				IndexedItem indexedItem = (IndexedItem) event;
				int[] location = new int[2];
				location[0] = indexedItem.getIndex() + AndroidUtil.pxToDp(AppUtil.getAppContext(), 60.0F);
				location[1] = indexedItem.getSection() + AndroidUtil.pxToDp(AppUtil.getAppContext(), 60.0F);
				ImageView imageView = new ImageView(this);
				imageView.setImageResource(R.mipmap.plus_icon);
				animateToCart(imageView, location);
				break;
			case 45:
				loadGifts();
				// Event 45 reloads the gifts and switches to ActivityCartChangeListener; holders
				// created after this point get the new listener.
				itemListener = new ActivityCartChangeListener(this);
				break;

			default:
				break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		if (LoginUtils.isLoggedIn()) {
			loadGifts();
			// The listener is replaced on every resume. Holders that already exist keep the one
			// they were built with.
			itemListener = new PagerCartChangeListener(this);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters from MessageBus; this pairs with the addListener call in initView.
		MessageBus.getInstance().removeListener(this);
	}
}
