/*
 * Shows one store's details: name, address, the user's coin and coupon balances at that store, a
 * looping photo carousel, and a top-three ranking carousel that switches between coin and coupon
 * rankings. It also links to the map, QR scan, gift exchange and recharge screens. initView binds
 * views, initData reads the GameCityBean extra and fills zero placeholders, and each onResume
 * while logged in re-requests the store through loadShopDetail. bindShopInfo, showPhotos,
 * showRanking, updateLoadState and showPoolDialog are package-visible and not called from this
 * class's own flow; they are entry points for the callback and listener objects it builds with
 * itself as argument. After a scan, a user with no bound phone may be shown a jackpot dialog that
 * binds a phone through SMS or voice codes with a 60-second countdown.
 */
package com.mireno.game.games.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mireno.game.R;
import com.mireno.game.base.BaseActivity;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.equipment.activity.NoDirectEquipMealActivity;
import com.mireno.game.exchange.activity.ModeExchangeActivity;
import com.mireno.game.exchange.bean.ExchageGiftsBean;
import com.mireno.game.games.http.GameCityBean;
import com.mireno.game.games.http.JackpotRequest;
import com.mireno.game.games.http.StoreMainPageRequest;
import com.mireno.game.games.http.bean.JackpotInfoBean;
import com.mireno.game.games.http.bean.PhotoInfos;
import com.mireno.game.home.http.bean.CurDeviceInformationInfo;
import com.mireno.game.home.http.bean.DeviceInformationBean;
import com.mireno.game.views.ClipViewPager;
import com.mireno.game.views.LoadingView;
import com.mireno.game.views.RoundImageView;
import com.mireno.game.views.SlideShowViewPager;
import com.mireno.game.views.edittext.CustomNoBottomLineEditTest;
import com.mireno.game.views.listener.AppBarStateChangeListener;
import com.hyphenate.easeui.ui.EaseBaiduMapActivity;
import com.karics.library.zxing.android.CaptureActivity;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import com.cyneno.umeng.UmengAnalytics;

import app.api.BindPhoneRequest;
import app.bean.CouponBean;
import app.bean.StoreMainPageBean;
import app.dao.PoolPondDao;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import scan.ScanResultEvent;
import imageloader.ImageLoader;
import app.login.LoginUtils;
import app.login.SmsCodeRequest;
import app.login.VoiceCodeRequest;
import app.pager.ScalePageTransformer;
import session.UserSession;
import share.ShareInfoEvent;
import app.ui.dialog.AppUtil;
import app.ui.dialog.HeadImageHelper;
import app.ui.dialog.PhoneInputUtil;
import app.ui.dialog.TextColorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BusinessDetailsPageActivity extends BaseActivity implements EventListener {

	/**
	 * Request code for the scan screen; onActivityResult checks it, and so does handleScanResult,
	 * which is handed the same value.
	 */
	private static final int REQUEST_SCAN = 1;
	private TextView shopNameText;
	private TextView shopAddressText;
	private TextView userCoinText;
	private TextView userCouponText;
	private RelativeLayout rankingMoreLayout;
	private TextView coinRankTab;
	private TextView couponRankTab;
	/**
	 * The views from verifyCodeText through deleteIcon belong to the jackpot dialog and are null
	 * until showPoolDialog inflates it, so the countdown and input methods must only run after
	 * that.
	 */
	TextView verifyCodeText;
	TextView voiceCodeText;
	private TextView myRankingText;
	private TextView photoCountText;
	private TextView refreshText;
	private TextView gotoRechargeText;
	private LinearLayout busMapLayout;
	private LinearLayout containerLayout;
	private LinearLayout pointLayout;
	private LinearLayout shopButtonLayout;
	private LinearLayout loadingLayout;
	private LinearLayout noWifiLayout;
	private LinearLayout nearbyEmptyLayout;
	private LinearLayout loginLayout;
	CustomNoBottomLineEditTest phoneEdit;
	CustomNoBottomLineEditTest codeEdit;
	private RelativeLayout bannerLayout;
	private TextView distanceText;
	private LoadingView loadingView;
	private ClipViewPager rankingPager;
	private CardView exchangeCard;
	private CardView rechargeCard;
	ImageView deleteIcon;
	private ImageView vipIcon;
	SlideShowViewPager photoPager;
	private BasicActionBar normalActionBar;
	BasicActionBar actionBar;
	/**
	 * Created by startCountdown and cancelled by resetCountdown and onDestroy.
	 */
	private Timer countdownTimer;
	private List<PhotoInfos> photoInfos;
	/**
	 * Read from the intent in initData; its store id keys every store-detail request.
	 */
	GameCityBean gameCity;
	/**
	 * Not assigned in this class, but read by the map, exchange, ranking, recharge and jackpot
	 * paths, so it must be set before any of them runs.
	 */
	StoreMainPageBean shopInfo;
	private AppBarStateChangeListener appBarListener;
	// 大厅图片索引
	int photoIndex;
	private AppBarLayout appBarLayout;
	/**
	 * currentRankList is the list RankingPagerAdapter reads; showRanking points it at one of the
	 * two rank lists or at emptyRankList, the three placeholders built in initData.
	 */
	List<CouponBean> coinRankList;
	List<CouponBean> couponRankList;
	List<CouponBean> currentRankList = new ArrayList<CouponBean>();
	List<CouponBean> emptyRankList = new ArrayList<CouponBean>();
	/**
	 * Which ranking tab is selected; RankingPagerAdapter reads it when it builds each page.
	 */
	private boolean isCoinRank = true;
	/**
	 * showRanking rebuilds the pager only when the chosen tab's flag is true, and it marks the
	 * other tab stale. Tapping the current tab again does nothing, while switching tabs rebuilds
	 * the pages.
	 */
	private boolean coinPagerStale = true;
	private boolean couponPagerStale = true;
	/**
	 * onResume restarts carousel autoplay only when this is true; showPhotos sets it.
	 */
	boolean hasPhotos = true;
	/**
	 * Seconds left on the code countdown; resetCountdown puts it back to 60.
	 */
	int countdownSeconds = 60;
	/**
	 * Items backing SlideImageAdapter and refreshIndicator; after showPhotos it always holds at
	 * least one entry.
	 */
	List photoList;
	@SuppressLint("HandlerLeak")
	Handler countdownHandler = new CountdownHandler(this);
	/**
	 * Sent with the jackpot request; it stays 0 in this class.
	 */
	int activityId = 0;
	private int vipFlag;
	private int pendingState = 0;

	@Override
	public void initView() {
		// Registered before anything else so onEvent can receive bus events; onDestroy removes it.
		MessageBus.getInstance().addListener(this);
		// Above API 19 the v19 layout is used; the scrim block below runs under the same
		// condition, so it only touches that layout.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			setContentView(R.layout.activity_business_details_page_v19);
		} else {
			setContentView(R.layout.activity_business_details_page);
		}
		// 顶部状态标题栏
		actionBar = (BasicActionBar) findViewById(R.id.basic_actionbar);
		shopNameText = (TextView) findViewById(R.id.tv_shop_name);
		shopAddressText = (TextView) findViewById(R.id.tv_shop_address);
		userCoinText = (TextView) findViewById(R.id.tv_user_coin);
		userCouponText = (TextView) findViewById(R.id.tv_user_coupon);
		rankingMoreLayout = (RelativeLayout) findViewById(R.id.rl_panking_list_more);
		coinRankTab = (TextView) findViewById(R.id.tv_panking_coin);
		couponRankTab = (TextView) findViewById(R.id.tv_panking_coupon);
		myRankingText = (TextView) findViewById(R.id.tv_see_my_panking);
		busMapLayout = (LinearLayout) findViewById(R.id.ll_bus_map);
		rechargeCard = (CardView) findViewById(R.id.cv_recharge);
		exchangeCard = (CardView) findViewById(R.id.cv_exchange);
		photoPager = (SlideShowViewPager) findViewById(R.id.vp_photoslists);
		shopButtonLayout = (LinearLayout) findViewById(R.id.ll_shop_btn);
		photoCountText = (TextView) findViewById(R.id.tv_photos_number);
		pointLayout = (LinearLayout) findViewById(R.id.ll_point);
		bannerLayout = (RelativeLayout) findViewById(R.id.rl_banner);
		distanceText = (TextView) findViewById(R.id.tv_shop_distance);
		gotoRechargeText = (TextView) findViewById(R.id.ll_goto_recharge);
		// 页面滚上去标题栏颜色
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			CollapsingToolbarLayout collapsingToolbarLayout =
					(CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
			collapsingToolbarLayout.setContentScrim(getResources().getDrawable(R.color.dwds_color_btnfont_check));
			collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.dwds_color_btnfont_check));
		}
		nearbyEmptyLayout = (LinearLayout) findViewById(R.id.ll_nearby_empty);
		// The fallback action bar belongs to the loading and no-network panel, so it is looked up
		// inside that panel.
		normalActionBar = (BasicActionBar) nearbyEmptyLayout.findViewById(R.id.basic_actionbar_nomal);
		appBarLayout = (AppBarLayout) findViewById(R.id.appbar_bus);
		// 网络加载未加载状态
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loading);
		// 没有网络状态
		noWifiLayout = (LinearLayout) findViewById(R.id.ll_nowifi);
		refreshText = (TextView) findViewById(R.id.tv_check_fresh);
		loadingView = (LoadingView) findViewById(R.id.loading_data);
		vipIcon = (ImageView) findViewById(R.id.tv_shop_vip);// VIP按钮
		// 点击TextView 字体颜色
		TextColorHelper.setPressedTextColor(myRankingText, R.color.dwds_nomal_text_press_blue_color,
		        R.color.dwds_nomal_text_press_half_blue_color);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void initData() {
		// A missing extra leaves gameCity null and the next line throws, so callers must always
		// pass GameCityBean.
		gameCity = (GameCityBean) getIntent().getSerializableExtra("GameCityBean");
		actionBar.setActionBarTitle(gameCity.getName() + "");
		normalActionBar.setActionBarTitle(gameCity.getName() + "");
		vipFlag = gameCity.getIsvip();
		// Three placeholder entries with coins and status set to -1; RankingPagerAdapter shows -1
		// as "--", so an empty ranking still renders three seats.
		for (int i = 0; i < 3; i++) {
			CouponBean couponBean = new CouponBean();
			couponBean.setCount(0);
			couponBean.setCoins(-1);
			couponBean.setStatus(-1);
			couponBean.setSubtitle("虚位以待");
			couponBean.setTitle("");
			emptyRankList.add(couponBean);
		}
		// Shows zeros until the store response arrives.
		setCoinCount(0);
		setCouponCount(0);
		setPhotoCount(0);
		setDistance(0);
		// A vipFlag of 0 hides the VIP badge; any other value shows it.
		vipIcon.setVisibility(vipFlag == 0 ? View.GONE : View.VISIBLE);
		rankingPager = (ClipViewPager) findViewById(R.id.panking_list_viewpager);
		// 标题状态监听
		appBarListener = new AppBarStateListener(this);
		appBarLayout.addOnOffsetChangedListener(appBarListener);
		// 轮播图翻页监听
		photoPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * 功能描述：请求商家详情
	 *
	 *          void
	 */
	@SuppressLint("WrongConstant")
	private void loadShopDetail() {
		// Puts up the loading state and hides the no-network panel; the callback built here with
		// this activity receives the result for gameCity's store id.
		loadingView.setOpenLoadingAnimation();
		loadingLayout.setVisibility(View.VISIBLE);
		noWifiLayout.setVisibility(View.GONE);
		StoreMainPageRequest request =
				new StoreMainPageRequest(new BusinessInfoCallback(this, this), gameCity.getStore_id());
		RequestManager.getInstance().execute(request);
	}

	/**
	 * 功能描述：扫描结果
	 * 
	 * @param resultCode void
	 */
	private void handleScanResult(int resultCode) {
		if (resultCode == REQUEST_SCAN) {
			String phone = UserSession.getInstance().getPhone();
			if (StringUtil.isEmptyOrNull(phone)) {
				// 未绑定手机号且该商家奖池未弹出过时，请求奖池信息
				if (!PoolPondDao.getInstance().exists(UserSession.getInstance().getUserId(), shopInfo.getStoreId())) {
					loadJackpotInfo();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A scan is handled as one from the home page (event 38), then checked against the pool.
		if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && null != data) {
			MessageBus.getInstance().post(new ScanResultEvent(38, data.getStringExtra("codedContent")));
			// The scan event is posted before the jackpot check runs.
			handleScanResult(requestCode);
		}
	}

	private void loadJackpotInfo() {
		// Uses the loaded store's id, so shopInfo must already be set.
		JackpotRequest request =
				new JackpotRequest(new PhotoListCallback(this, this, toastHelper), shopInfo.getStoreId(), activityId);
		RequestManager.getInstance().execute(request);
	}

	/**
	 * 功能描述：显示图片
	 * 
	 * @param photoInfos void
	 */
	@SuppressLint("WrongConstant")
	void showPhotos(List photoInfos, String cover) {
		photoList = new ArrayList();
		if (photoInfos == null || photoInfos.size() == 0) {
			hasPhotos = false;
			shopButtonLayout.setFocusable(false);
			shopButtonLayout.setVisibility(View.GONE);
			// 封面为空时
			PhotoInfos info = new PhotoInfos();
			info.setImgUrl("");
			photoList.add(info);
			photoPager.stopAutoPlay();
			photoPager.setIsTouchUpMove(false);
		} else {
			hasPhotos = true;
			this.photoInfos = photoInfos;
			bannerLayout.setVisibility(View.VISIBLE);
			shopButtonLayout.setFocusable(false);
			shopButtonLayout.setVisibility(View.GONE);
			setPhotoCount(this.photoInfos.size());
			photoList.addAll(this.photoInfos);
			// Swiping is allowed only with two or more photos, and a single photo also stops
			// autoplay.
			photoPager.setIsTouchUpMove(photoInfos.size() > 1 ? true : false);
			if (photoInfos.size() <= 1) {
				photoPager.stopAutoPlay();
			}
		}
		// 添加适配器
		SlideImageAdapter adapter = new SlideImageAdapter();
		photoPager.setAdapter(adapter);
		// Starts in the middle of the very long virtual count so the user can swipe both ways.
		// With 3 photos the count is 3,000,000, so the start is 1,500,000; that is 0 modulo 3,
		// which is the first photo.
		photoPager.setCurrentItem(adapter.getCount() / 2);
	}

	@SuppressLint("StringFormatMatches")
	void setPhotoCount(int count) {
		String formatStr =
				AppUtil.getAppResources().getString(R.string.game_nomal_bus_imgs_number);
		// The format string takes the count as its only argument.
		CharSequence cs = String.format(formatStr, count);
		photoCountText.setText(cs);
	}

	/**
	 * Rebuilds one dot per photoList entry and must run after showPhotos has filled the list.
	 */
	final void refreshIndicator() {
		pointLayout.removeAllViews();
		for (int i = 0; i < photoList.size(); i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.draw_bus_guide_indicator_nomal);

			LinearLayout.LayoutParams params = null;
			// The current photo's dot is 40 px wide and uses the selected drawable, and the others
			// are 22 px. With 3 photos and photoIndex 1,500,001, the remainder is 1, so the second
			// dot is highlighted.
			if (i == photoIndex % photoList.size()) {
				params = new LinearLayout.LayoutParams(40, 8);
				imageView.setImageResource(R.drawable.draw_bus_guide_indicator_select);
			} else {
				params = new LinearLayout.LayoutParams(22, 8);
			}
			params.setMargins(6, 0, 0, 0);
			// 设置图片宽高
			imageView.setLayoutParams(params);
			// 加入到容器中
			pointLayout.addView(imageView);
		}
	}

	/**
	 * 功能描述：赋值
	 * 
	 * @param shopInfo void
	 */
	void bindShopInfo(StoreMainPageBean shopInfo) {
		shopNameText.setText(shopInfo.getName());
		shopAddressText.setText(shopInfo.getAddr());
		setCoinCount(shopInfo.getCoins());
		setCouponCount(shopInfo.getCoupons());
	}

	@SuppressLint("SetTextI18n")
	void setCouponCount(long count) {
		userCouponText.setText(count + "");
	}

	@SuppressLint("SetTextI18n")
	void setCoinCount(long count) {
		userCoinText.setText(count + "");
	}

	void setDistance(float distance) {
		// The distance is cut to an int before formatting, so 12.9 becomes 12.
		distanceText.setText(StringUtil.formatDistance(AppUtil.getAppContext(), (int) distance));
	}

	@Override
	public void initListener() {
		// 顶部返回按钮 点击事件
		actionBar.setOnBackClickListener(this);
		rankingMoreLayout.setOnClickListener(this);
		// 查看榜单
		coinRankTab.setOnClickListener(this);
		couponRankTab.setOnClickListener(this);
		myRankingText.setOnClickListener(this);
		// 查看地图
		busMapLayout.setOnClickListener(this);
		// 扫一扫图标
		rechargeCard.setOnClickListener(this);
		exchangeCard.setOnClickListener(this);
		// 返回按钮
		normalActionBar.setOnBackClickListener(this);
		refreshText.setOnClickListener(this);
		shopButtonLayout.setOnClickListener(this);
		gotoRechargeText.setOnClickListener(this);
	}

	@SuppressLint("WrongConstant")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_goto_recharge:// 去充值
				openRecharge();
				break;
			case R.id.back_btn:// 返回按钮
				BasicActionBar.finishActivitySafely(this);
				break;
			case R.id.tv_check_fresh:
				// Shows the panel with its loading state at once, then re-requests the store.
				nearbyEmptyLayout.setVisibility(View.VISIBLE);
				// 重新刷新
				loadingLayout.setVisibility(View.VISIBLE);
				loadingView.setOpenLoadingAnimation();
				noWifiLayout.setVisibility(View.GONE);
				loadShopDetail();
				break;
			case R.id.ll_bus_map:// 商家地图
				// Opens the map screen at the store's coordinates, with the extra flag set to
				// false.
				Intent intent = new Intent(AppUtil.getAppContext(), EaseBaiduMapActivity.class);
				// 发送地址
				intent.putExtra("latitude", shopInfo.getLatitude());
				intent.putExtra("longitude", shopInfo.getLongitude());
				intent.putExtra("location.need.convert", false);
				startActivity(intent);
				break;
			case R.id.cv_recharge:// 扫一扫二维码
				// Users who are not logged in are redirected and no scan starts. The scan's result
				// returns to onActivityResult under REQUEST_SCAN.
				boolean isLogined = LoginUtils.checkLoginOrRedirect(this);
				if (isLogined) {
					Intent scanIntent = new Intent(this, CaptureActivity.class);
					startActivityForResult(scanIntent, REQUEST_SCAN);
				}
				break;
			case R.id.cv_exchange:
				Intent exchanageIntent = new Intent(this, ModeExchangeActivity.class);
				// The exchange screen gets the user's coupon balance, store id and store name.
				ExchageGiftsBean bean = new ExchageGiftsBean();
				bean.setCoupons(shopInfo.getCoupons());
				bean.setStoreId(shopInfo.getStoreId());
				bean.setShopName(shopInfo.getName());
				exchanageIntent.putExtra("ExchageGiftsBean", bean);
				startActivity(exchanageIntent);
				break;
			// Both the "more" row and "see my ranking" open the ranking list for this store.
			case R.id.rl_panking_list_more:// 榜单更多
			case R.id.tv_see_my_panking:
				// 商家ID传递到榜首页面
				intent = new Intent(this, RankingListActivity.class);
				intent.putExtra("store_id", shopInfo.getStoreId());
				startActivity(intent);
				break;
			case R.id.tv_panking_coin:
				// The flag is set before showRanking, which reads it to style the tabs and choose
				// which flag to check.
				isCoinRank = true;
				showRanking(coinRankList);
				break;
			case R.id.tv_panking_coupon:
				isCoinRank = false;
				showRanking(couponRankList);
				break;
			default:
				break;
		}
		super.onClick(v);
	}

	/**
	 * Logs an analytics event, then opens the recharge screen with the store's id, coin balance,
	 * name and address.
	 */
	private void openRecharge() {
		UmengAnalytics.onEvent(AppUtil.getAppContext(), "storeDetail_recharge_click");
		Intent intent = new Intent(BusinessDetailsPageActivity.this, NoDirectEquipMealActivity.class);
		DeviceInformationBean bundle = new DeviceInformationBean();
		CurDeviceInformationInfo curDeviceInformationInfo = new CurDeviceInformationInfo();
		curDeviceInformationInfo.setStore_id(shopInfo.getStoreId());
		curDeviceInformationInfo.setCoins(shopInfo.getCoins());
		curDeviceInformationInfo.setStore_name(shopInfo.getName());
		curDeviceInformationInfo.setShop_adress(shopInfo.getAddr());
		bundle.setCurDeviceInfo(curDeviceInformationInfo);
		intent.putExtra("DeviceInformationBeanBundle", bundle);
		startActivity(intent);
	}

	/**
	 * Pads the list to three entries in place, so coinRankList or couponRankList keeps the
	 * placeholders. A list of 1 gets 2 added, then shows 3; a later call sees 3 and takes the
	 * default branch. A null list throws.
	 */
	void showRanking(List rankingList) {
		if (rankingList.size() == 0) {
			currentRankList = emptyRankList;
		} else {
			switch (rankingList.size()) {
				case 1:
					for (int i = 0; i < 2; i++) {
						CouponBean couponBean = new CouponBean();
						couponBean.setCount(0);
						couponBean.setCoins(-1);
						couponBean.setStatus(-1);
						couponBean.setSubtitle("虚位以待");
						couponBean.setTitle("");
						rankingList.add(couponBean);
					}
					currentRankList = rankingList;
					break;
				case 2:
					CouponBean couponBean = new CouponBean();
					couponBean.setCount(0);
					couponBean.setCoins(-1);
					couponBean.setStatus(-1);
					couponBean.setSubtitle("虚位以待");
					couponBean.setTitle("");
					rankingList.add(couponBean);
					currentRankList = rankingList;
					break;
				default:
					currentRankList = rankingList;
					break;
			}
		}
		if (isCoinRank) {
			couponPagerStale = true;
			coinRankTab.setBackground(getResources().getDrawable(R.drawable.left_fillet_style_drawable));
			couponRankTab.setBackground(getResources().getDrawable(R.drawable.right_fillet_panking_drawable1));
			if (coinPagerStale) {
				coinPagerStale = false;
				RankingPagerAdapter pagerAdapter = new RankingPagerAdapter();
				rankingPager.setPageTransformer(true,
				        new ScalePageTransformer(currentRankList.size() > 2 ? false : true));
				rankingPager.setAdapter(pagerAdapter);
				rankingPager.setOffscreenPageLimit(currentRankList.size());
				pagerAdapter.notifyDataSetChanged();
				// The adapter shows list index 0 at position 1, so first place sits in the centre,
				// second to its left and third to its right.
				rankingPager.setCurrentItem(1);
			}
		} else {
			// Marking the coin pager stale means switching back to the coin tab rebuilds its
			// pages.
			coinPagerStale = true;
			coinRankTab.setBackground(getResources().getDrawable(R.drawable.right_fillet_panking_drawable1));
			couponRankTab.setBackground(getResources().getDrawable(R.drawable.left_fillet_style_drawable));
			if (couponPagerStale) {
				couponPagerStale = false;
				RankingPagerAdapter pagerAdapter = new RankingPagerAdapter();
				rankingPager.setPageTransformer(true,
				        new ScalePageTransformer(currentRankList.size() > 2 ? false : true));
				rankingPager.setAdapter(pagerAdapter);
				rankingPager.setOffscreenPageLimit(currentRankList.size());
				pagerAdapter.notifyDataSetChanged();
				rankingPager.setCurrentItem(1);
			}
		}
	}

	/**
	 * 功能描述：加载等待状态
	 * 
	 * @param pendingState void
	 */
	@SuppressLint("WrongConstant")
	final void updateLoadState(int pendingState) {

		switch (pendingState) {
			case 1:
				// 加载完成
				nearbyEmptyLayout.setVisibility(View.GONE);
				loadingView.setCloseLoadingAnimation();
				break;
			case 2:
				// 没有网络
				nearbyEmptyLayout.setVisibility(View.VISIBLE);
				loadingView.setCloseLoadingAnimation();
				loadingLayout.setVisibility(View.GONE);
				noWifiLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}

	void showPoolDialog(JackpotInfoBean jackpotInfoBean) {
		// The pair is recorded before the dialog opens, so closing it without binding still
		// prevents a repeat at this store; autoplay resumes on the next onResume.
		PoolPondDao.getInstance().insert(UserSession.getInstance().getUserId(), shopInfo.getStoreId());// 插入数据库
		photoPager.stopAutoPlay();// 停止自动轮播
		// 创建Dialog并设置样式主题
		Dialog dialog = new Dialog(this, R.style.Dialog);
		// 设置自定义布局
		LayoutInflater inflater = LayoutInflater.from(this);
		View layout = inflater.inflate(R.layout.large_pool_pond_dialog, null);
		
		// These fields are reused by the countdown, input-check and submit methods, so each new
		// dialog replaces the previous references.
		phoneEdit = (CustomNoBottomLineEditTest) layout.findViewById(R.id.tv_user_phone);
		codeEdit = (CustomNoBottomLineEditTest) layout.findViewById(R.id.tv_verifcation_code);
		verifyCodeText = (TextView) layout.findViewById(R.id.tv_get_verifcation);
		voiceCodeText = (TextView) layout.findViewById(R.id.tv_send_voice);// 语音验证码
		loginLayout = (LinearLayout) layout.findViewById(R.id.ll_phone_login);
		deleteIcon = (ImageView) layout.findViewById(R.id.iv_delete_icon);
		TextView numberText = (TextView) layout.findViewById(R.id.tv_get_number);

		// 拿到控件
		TextView numTv = (TextView) layout.findViewById(R.id.tv_pool_number);
		numTv.setText(AppUtil.formatDecimal(jackpotInfoBean.getAmount()));
		// 初始化
		String text = AppUtil.getAppResources().getString(R.string.game_nomal_pool_time_number);
		numberText.setText(String.format(text, jackpotInfoBean.getSubtitle(), jackpotInfoBean.getTitle()));
		ImageView closeIcon = (ImageView) layout.findViewById(R.id.iv_close);
		// 监听关闭按钮
		closeIcon.setOnClickListener(new DismissDialogListener(this, dialog));

		deleteIcon.setOnClickListener(new ClearInputClickListener(this));
		// 绑定验证码监听
		verifyCodeText.setOnClickListener(new SendCodeClickListener(this));
		voiceCodeText.setOnClickListener(new SendSmsClickListener(this));// 语音验证码监听事件
		// Both buttons start disabled; the text watchers on the phone and code fields decide when
		// to enable them.
		loginLayout.setClickable(false);
		verifyCodeText.setClickable(false);
		// 负责验证手机号码输入是否正确的监听
		phoneEdit.addTextChangedListener(new PhoneInputWatcher(this));
		codeEdit.addTextChangedListener(new BindButtonWatcher(this));
		// 登录按钮事件监听
		loginLayout.setOnClickListener(new BindPhoneClickListener(this, dialog));
		// 点击外部区域不关闭
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(layout);

		dialog.show();

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		// The width is set after show and truncated, so a 1080 px display gives 1036 px (96% is
		// 1036.8).
		params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.96);
		dialog.getWindow().setAttributes(params);

	}

	/**
	 * 
	 * 功能描述： 登录按钮事件
	 *
	 * void
	 */
	void submitLogin(String phone, String code, Dialog dialog) {
		if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
			if (StringUtil.isEmptyOrNull(code) || code.length() < 4) {
				showToastAsync(getResources().getString(R.string.game_send_send_login_pwd_empty));
			} else {
				// 网络请求登录 服务器
				BindPhoneRequest request =
						new BindPhoneRequest(new BindPhoneCallback(this, this, toastHelper, phone, dialog),
						        phone, code);
				RequestManager.getInstance().execute(request);
			}
		}
	}

	/**
	 * 发送验证码请求
	 */
	final void requestVoiceCode() {

		showToast("");
		// Reads the phone from the dialog field, so the dialog must be open.
		String phoneNumber = phoneEdit.getText().toString().trim();
		VoiceCodeRequest request =
				new VoiceCodeRequest(new SendCodeCallback(this, AppUtil.getAppContext(), toastHelper), phoneNumber);
		RequestManager.getInstance().execute(request);
	}
	
	final void requestSmsCode() {
		// The phone is trimmed before being sent.
		String phone = phoneEdit.getText().toString().trim();//手机号
		SmsCodeRequest request = new SmsCodeRequest(new SendSmsCallback(this, AppUtil.getAppContext(), toastHelper), phone, 6);
		RequestManager.getInstance().execute(request);
	}

	/**
	 * 功能描述：开始验证码倒计时
	 * 
	 *          void
	 */
	final void startCountdown() {
		disableCodeButtons();
		countdownTimer = new Timer();
		CountdownTask task = new CountdownTask(this);
		// 开始计时任务
		countdownTimer.schedule(task, 100, 1000);
	}

	/**
	 * 功能描述：禁用验证码和登录按钮
	 * 
	 *          void
	 */
	final void disableCodeButtons() {
		// Login is disabled along with both code buttons while a code is pending.
		voiceCodeText.setClickable(false);
		loginLayout.setClickable(false);
		verifyCodeText.setClickable(false);
		verifyCodeText.setTextColor(getResources().getColor(R.color.pool_pond_font_color));
		voiceCodeText.setTextColor(getResources().getColor(R.color.game_sound_code_color));
		loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
		verifyCodeText
				.setBackgroundDrawable(getResources().getDrawable(R.drawable.verification_pool_pond_code_bg));
	}

	/**
	 * Login becomes clickable only when the trimmed code has more than 3 characters (4 or more,
	 * matching submitLogin) and the phone check returns false. The soft keyboard is then hidden.
	 */
	final void checkCodeInput() {
		String verifyCode = codeEdit.getText().toString().trim() + "";
		loginLayout.setClickable(false);
		if (verifyCode.length() > 3) {
			// 认证手机
			if (!PhoneInputUtil.validatePhoneInput(this, phoneEdit)) {
				// 关闭输入框
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (im.isActive()) {
					im.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// 可以点击登录
				loginLayout.setClickable(true);
				// 显示背景颜色
				loginLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_pressed_style));
			}
		} else {
			loginLayout.
					setBackgroundDrawable(getResources().getDrawable(R.drawable.push_icon_border_nomal));
			loginLayout.setClickable(false);
		}
	}

	/**
	 * 功能描述： 重置计时器
	 *
	 *        void
	 */
	final void resetCountdown() {
		countdownTimer.cancel();
		countdownSeconds = 60;
		verifyCodeText.setText(R.string.game_send_return);
		enableCodeButtons();
	}

	/**
	 * 功能描述：恢复验证码按钮可点击
	 * 
	 *          void
	 */
	private void enableCodeButtons() {
		verifyCodeText.setBackgroundDrawable(getResources()
				.getDrawable(R.drawable.get_phone_code_write_bg));
		verifyCodeText.setTextColor(getResources().getColor(R.color.pool_pond_font_color));//可输入
		voiceCodeText.setClickable(true);
		verifyCodeText.setClickable(true);
		voiceCodeText.setTextColor(getResources().getColor(R.color.fire_cash_bind_blue));
	}

	@Override
	protected void onDestroy() {
		for (int i = 0; i < 100; i++) {
			// Clears the in-memory image caches of both image libraries before teardown.
			com.bumptech.glide.Glide.get(this).clearMemory();
			// 清除内存中的缓存图片
			ImageLoader.getInstance().clearMemoryCache();
			System.gc();
		}
		super.onDestroy();
		// Unregistering stops bus events from reaching views that have been released; cancelling
		// the timer stops countdown ticks after destroy.
		MessageBus.getInstance().removeListener(this);
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
		if (appBarListener != null) {
			appBarLayout.removeOnOffsetChangedListener(appBarListener);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume while logged in reloads the store, so balances changed on the recharge or
		// exchange screens show on return.
		boolean isLogin = LoginUtils.isLoggedIn();
		if (isLogin) {
			if (hasPhotos) {
				photoPager.startAutoPlay();
			}
			loadShopDetail();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		boolean isLogin = LoginUtils.isLoggedIn();
		// Mirrors onResume: autoplay is stopped only for a logged-in user.
		if (isLogin) {
			photoPager.stopAutoPlay();
		}
	}

	@Override
	public void onEvent(ValueHolder v) {
		switch (v.getValue()) {
			// Event value 27 carries a ShareInfoEvent whose body is written into the code field,
			// which exists only after showPoolDialog.
			case 27:
				ShareInfoEvent infoEvent = (ShareInfoEvent) v;
				codeEdit.setText(infoEvent.getShareInfo().getBody());
				break;
			default:
				break;
		}
	}

	/**
	 * Builds one ranking card per currentRankList entry, reading the list and isCoinRank when each
	 * page is created. That is why showRanking makes a new adapter when the tab changes.
	 */
	class RankingPagerAdapter extends PagerAdapter {
		RelativeLayout goldBgLayout;
		RoundImageView headImage;
		private TextView nameText;
		private TextView coinText;
		private TextView couponText;
		private ImageView goldIcon;
		private LinearLayout coinLayout;
		private LinearLayout couponLayout;
		private View itemView;

		@Override
		public int getCount() {
			// An empty list gives a count of 0.
			return currentRankList.size() > 0 ? currentRankList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			System.gc();
			container.removeView(itemView);
		}

		@SuppressLint({"SetTextI18n", "WrongConstant"})
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			CouponBean couponBean;
			// With two or more entries, positions 0 and 1 are swapped. For a list [A, B, C] the
			// pages are B, A, C, so the leader is in the middle.
			if (currentRankList.size() >= 2) {
				switch (position) {
					case 0:
						couponBean = currentRankList.get(1);
						break;
					case 1:
						couponBean = currentRankList.get(0);
						break;
					default:
						couponBean = currentRankList.get(position);
						break;
				}
			} else {
				couponBean = currentRankList.get(position);
			}
			itemView = View.inflate(AppUtil.getAppContext(), R.layout.user_panking_list_layout, null);
			headImage = (RoundImageView) itemView.findViewById(R.id.iv_panking_gold_head);
			goldBgLayout = (RelativeLayout) itemView.findViewById(R.id.rl_golde_bg);
			goldIcon = (ImageView) itemView.findViewById(R.id.iv_panking_gold);
			nameText = (TextView) itemView.findViewById(R.id.tv_user_name);
			coinText = (TextView) itemView.findViewById(R.id.tv_coin_number);
			couponText = (TextView) itemView.findViewById(R.id.tv_coupon_number);
			coinLayout = (LinearLayout) itemView.findViewById(R.id.ll_panking_coin);
			couponLayout = (LinearLayout) itemView.findViewById(R.id.ll_panking_coupon);
			// Subtitle is the display name, coins the coin value and status the coupon value; -1
			// marks a placeholder and shows "--".
			nameText.setText(couponBean.getSubtitle() + "");
			coinText.setText(couponBean.getCoins() == -1 ? "--" : couponBean.getCoins() + "");
			couponText.setText(couponBean.getStatus() == -1 ? "--" : couponBean.getStatus() + "");
			// Title holds the head image URL; an empty title uses the default head and decoration.
			if (!StringUtil.isEmptyOrNull(couponBean.getTitle())) {
				ImageLoader.getInstance()
						.displayImage(couponBean.getTitle(),
								headImage,
								new HeadImageLoadListener(this), 0);
			} else {
				headImage.setImageResource(R.mipmap.phone_default_head);
				// 选取默认头像
				HeadImageHelper.applyHeadDecoration(headImage, goldBgLayout);
			}
			// Medal icons follow page position, not rank: position 0 gets second place, 1 gets
			// first and 2 gets third, matching the swap above.
			switch (position) {
				case 0:
					goldIcon.setImageResource(R.mipmap.panking_two_gold_icon);
					break;
				case 1:
					goldIcon.setImageResource(R.mipmap.panking_one_gold_icon);
					break;
				case 2:
					goldIcon.setImageResource(R.mipmap.panking_three_gold_icon);
					break;
				default:
					break;
			}
			// A one-entry list always gets the first-place medal.
			if (currentRankList.size() <= 1) {
				goldIcon.setImageResource(R.mipmap.panking_one_gold_icon);
			}
			// Only the selected ranking's value row is shown on each card.
			if (isCoinRank) {
				coinLayout.setVisibility(View.VISIBLE);
				couponLayout.setVisibility(View.GONE);
			} else {
				coinLayout.setVisibility(View.GONE);
				couponLayout.setVisibility(View.VISIBLE);
			}
			container.addView(itemView);
			return itemView;
		}
	}

	/**
	 * Loops the photos by reporting a count a million times the list size and mapping each
	 * position back with a modulo.
	 */
	class SlideImageAdapter extends PagerAdapter {
		final BusinessDetailsPageActivity activity = BusinessDetailsPageActivity.this;

		@Override
		public int getCount() {
			// A null or empty list gives 0 pages; after showPhotos the list has at least one
			// entry.
			return (photoList == null || photoList.size() == 0) ? 0 : photoList.size() * 1000000;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View view = View.inflate(BusinessDetailsPageActivity.this, R.layout.layout_slide_show_iamge, null);
			ImageView photoView = (ImageView) view.findViewById(R.id.image_view);
			// The click listener gets the virtual position, not the photo index.
			photoView.setOnClickListener(new PhotoClickListener(this, position));
			// An empty URL, as in the no-photo entry from showPhotos, shows the default shop icon.
			if (!StringUtil.isEmptyOrNull(((PhotoInfos) photoList.get(position % photoList.size()))
					.getImgUrl())) {
				// Loads without memory or disk caching, centre-cropped, with a placeholder while
				// loading and an error image on failure.
				com.bumptech.glide.Glide.with(BusinessDetailsPageActivity.this)
						.load(((PhotoInfos) photoList.get(position % photoList.size()))
								.getImgUrl())
						.centerCrop()
						.placeholder(R.mipmap.small_bus_detail_nomal_bg)
						.skipMemoryCache(true)
						.diskCacheStrategy(DiskCacheStrategy.NONE)
						.error(R.mipmap.small_dwds_erroe_icon)
						.into(photoView);
			} else {
				photoView.setImageResource(R.mipmap.small_nomal_shop_photo_icon);
			}
			container.addView(view);

			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			System.gc();
			// Removes the page that was handed in, so pages not on screen are dropped from the
			// container.
			container.removeView((View) object);
		}
	}
}
