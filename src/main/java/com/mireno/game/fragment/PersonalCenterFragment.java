/*
 * Personal center tab: shows the user's avatar, name and id plus entries to the wallet, records,
 * messages, settings and more. It picks a layout by API level, listens on the message bus from
 * view creation to onDestroy, and repaints login-dependent parts on resume and on bus events.
 * Unread state is requested in initListener when logged in, and its result, applied through
 * HomeStatusRunnable, sets messageText and redCouponsFlag; the flag is handed to the wallet
 * screen. The app bar offset listener is attached on resume and detached on pause and destroy.
 */
package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.base.BasicActionBar;
import com.mireno.game.card.activity.MyCardActivity;
import com.mireno.game.login.activity.WeChatloginActivity;
import com.mireno.game.my.activity.CustomerServiceActivity;
import com.mireno.game.my.activity.DetailedInfoActivity;
import com.mireno.game.my.activity.EngineerAreaActivity;
import com.mireno.game.my.activity.ExChangeRecordActivity;
import com.mireno.game.my.activity.GameRecordActivity;
import com.mireno.game.my.activity.MyMessageActivity;
import com.mireno.game.my.activity.MyWalletActivity;
import com.mireno.game.my.activity.RechargeRecordActivity;
import com.mireno.game.my.activity.SetUpActivity;
import com.mireno.game.my.activity.SharePrizeActivity;
import com.mireno.game.views.listener.AppBarStateChangeListener;
import com.mireno.game.views.nestedscrollview.ObservableNestedAndViewScalScrollView;
import com.cyneno.RequestManager;
import com.cyneno.common.StringUtil;
import com.cyneno.common.ui.CircleImageView;
import com.cyneno.umeng.UmengAnalytics;

import app.api.UnReadNewsRequest;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import imageloader.ImageLoader;
import app.login.LoginUtils;
import session.UserSession;
import app.ui.dialog.AppUtil;

/**
 * @Comments 个人中心界面
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener, EventListener {

	/**
	 * Request code for the settings screen, which is opened from the setup row.
	 */
	private static final int REQUEST_CODE_SET_UP = 17;

	private CircleImageView avatarImage;
	private TextView usernameText;
	private TextView useridText;
	private TextView loginText;
	/**
	 * Package-private so HomeStatusRunnable can switch its visibility.
	 */
	TextView messageText;
	private LinearLayout usernameLayout;
	private LinearLayout useridLayout;

	private RelativeLayout setUpLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout walletLayout;
	private RelativeLayout recommendLayout;
	private RelativeLayout serverLayout;
	private RelativeLayout engineerLayout;
	private RelativeLayout gameLogLayout;
	private RelativeLayout rechargeLayout;
	private RelativeLayout exchangeLayout;

	private AppBarLayout appBarLayout;
	/**
	 * Package-private so ScrollToTopRunnable can scroll it.
	 */
	ObservableNestedAndViewScalScrollView scrollView;

	private AppBarStateChangeListener appBarListener;
	BasicActionBar actionBar;

	private RelativeLayout cardLayout;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		MessageBus.getInstance().addListener(this);
		LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mAppCompatTransparent));
		// Above API 19 the layout with a collapsing toolbar is used; the branch below must test
		// the same condition, because R.id.collapsing_toolbar and R.id.toobar are looked up only
		// in that case.
		View localView = localInflater.inflate(Build.VERSION.SDK_INT > 19 ? R.layout.fragemnt_personal_center_pager_v19
				: R.layout.fragemnt_personal_center_pager, container, false);
		actionBar = localView.findViewById(R.id.basic_actionbar);
		avatarImage = localView.findViewById(R.id.iv_user_heard);
		usernameText = localView.findViewById(R.id.tv_username);
		useridText = localView.findViewById(R.id.tv_userid);
		usernameLayout = localView.findViewById(R.id.ll_user_name);
		useridLayout = localView.findViewById(R.id.ll_user_id);
		loginText = localView.findViewById(R.id.tv_user_login);
		messageText = localView.findViewById(R.id.tv_user_message);
		setUpLayout = localView.findViewById(R.id.rl_my_set_up);
		messageLayout = localView.findViewById(R.id.rl_mymessage);
		walletLayout = localView.findViewById(R.id.rl_mywallet);
		recommendLayout = localView.findViewById(R.id.rl_myrecommend);
		serverLayout = localView.findViewById(R.id.rl_myserver);
		engineerLayout = localView.findViewById(R.id.rl_my_engineer);
		gameLogLayout = localView.findViewById(R.id.rl_my_game_log);
		rechargeLayout = localView.findViewById(R.id.rl_my_recharge);
		exchangeLayout = localView.findViewById(R.id.rl_my_exchange);
		cardLayout = localView.findViewById(R.id.rl_my_card);

		LinearLayout headImage = localView.findViewById(R.id.ll_head_bg);
		appBarLayout = localView.findViewById(R.id.appbar_my);
		scrollView = localView.findViewById(R.id.nsv_my);
		scrollView.setPullZoomView(headImage);
		actionBar.setActionBarTitle("");
		if (Build.VERSION.SDK_INT > 19) {
			CollapsingToolbarLayout collapsingToolbar = localView.findViewById(R.id.collapsing_toolbar);
			collapsingToolbar.setContentScrim(getResources().getDrawable(R.color.dwds_color_btnfont_check));
			collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.dwds_color_btnfont_check));
			Toolbar toolbar = localView.findViewById(R.id.toobar);
			toolbar.setTitle(AppUtil.getAppResources().getString(R.string.game_nomal_personcenter));
			toolbar.setTitleTextColor(Color.WHITE);
			// The expanded title is transparent, so the white title shows only once the toolbar
			// collapses.
			collapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
			collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
			collapsingToolbar.setCollapsedTitleGravity(Gravity.CENTER);
			collapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
		} else {
			// The older layout is used without the collapsing toolbar, so the title goes on the
			// plain action bar.
			actionBar.setActionBarTitle(AppUtil.getAppResources().getString(R.string.game_nomal_personcenter));
		}
		// Binding needs every row view found above to be non-null.
		bindClickListeners();
		return localView;
	}

	@SuppressLint("WrongConstant")
	@Override
	protected void initData() {
		// Created here but attached only in onResume; it stays null until initData runs, which is
		// why onResume, onPause and onDestroy check it.
		appBarListener = new PersonalCenterAppBarListener(this);
		// A userId above 0 shows the name and id rows; 0 or less shows the login prompt and hides
		// the message badge.
		if (UserSession.getInstance().getUserId() > 0) {
			usernameLayout.setVisibility(View.VISIBLE);
			useridLayout.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.GONE);
		} else {
			usernameLayout.setVisibility(View.GONE);
			useridLayout.setVisibility(View.GONE);
			messageText.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
		}
		// Icon id 0 is passed when logged out; the right image opens the detail page through
		// onClick.
		actionBar.setRightIcon(LoginUtils.isLoggedIn() ? R.mipmap.small_edit_icon : 0);
	}

	@Override
	public void initListener() {
		loadUserInfo();
		scrollView.scrollToTop(View.FOCUS_UP);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Most rows go through openActivity with true; the login prompt passes false, and the
		// wallet does its own login check so it can add the extra.
		case R.id.rl_my_card://进入我的卡包页面
			openActivity(MyCardActivity.class, true);
			break;
		case R.id.right_img://进入个人信息页面
			openActivity(DetailedInfoActivity.class, true);
			break;
		case R.id.tv_user_login://进入登陆界面
			openActivity(WeChatloginActivity.class, false);
			break;
		case R.id.rl_mywallet://进入我的钱包
			if (LoginUtils.checkLoginOrRedirect(getActivity())) {
				Intent intent = new Intent(AppUtil.getAppContext(), MyWalletActivity.class);
				// redCouponsFlag comes from the last unread-status result and stays false until
				// one arrives.
				intent.putExtra("isRedCoupons", redCouponsFlag);
				startActivity(intent);
			}
			break;
		case R.id.rl_my_game_log://进入游戏记录
			openActivity(GameRecordActivity.class, true);
			break;
		case R.id.rl_my_recharge://进入充值记录
			openActivity(RechargeRecordActivity.class, true);
			break;
		case R.id.rl_my_exchange://进入兑奖记录
			openActivity(ExChangeRecordActivity.class, true);
			break;
		case R.id.rl_mymessage://进入我的消息
			openActivity(MyMessageActivity.class, true);
			break;
		case R.id.rl_myserver://进入客服
			openActivity(CustomerServiceActivity.class, true);
			break;
		case R.id.rl_myrecommend://进入分享有奖
			UmengAnalytics.onEvent(AppUtil.getAppContext(), "home_recommendedAward_click");
			openActivity(SharePrizeActivity.class, true);
			break;
		case R.id.rl_my_engineer://进入工程师区域
			openActivity(EngineerAreaActivity.class, true);
			break;
		case R.id.rl_my_set_up://进入设置页面
			Intent intent = new Intent(AppUtil.getAppContext(), SetUpActivity.class);
			// Started from the fragment itself, so the result comes back to this fragment with
			// code 17.
			startActivityForResult(intent, REQUEST_CODE_SET_UP);
			break;
		default:
			break;
		}
	}

	/**
	 * Called on resume and on bus values 1, 18 and 21.
	 */
	private void refreshView() {
		updateLoginState();
		bindUserInfo();
		actionBar.setRightIcon(LoginUtils.isLoggedIn() ? R.mipmap.small_edit_icon : 0);
	}

	@SuppressLint({ "SetTextI18n", "WrongConstant" })
	private void bindUserInfo() {
		// Concatenation turns the numeric id into text.
		useridText.setText(UserSession.getInstance().getUserId() + "");
		String username = UserSession.getInstance().getUsername();
		// Usernames that pass isPhoneNumber are masked with AppUtil.maskPhone; all others are
		// shown as they are.
		usernameText.setText(StringUtil.isPhoneNumber(username) ? AppUtil.maskPhone(username) : UserSession.getInstance().getUsername() + "");
		// The flags string is parsed as a decimal int and bit 0x20 is tested: "33" gives 33 & 32 =
		// 32 and shows the engineer row, "16" gives 0 and hides it.
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getUserFlags())//用户标识
				&& ((Integer.parseInt(UserSession.getInstance().getUserFlags()) & 0x20) == 32)) {//工程师标识
			engineerLayout.setVisibility(View.VISIBLE);
		} else {
			engineerLayout.setVisibility(View.GONE);
		}
	}

	@SuppressLint("WrongConstant")
	private void updateLoginState() {
		if (UserSession.getInstance().getUserId() > 0) {
			usernameLayout.setVisibility(View.VISIBLE);
			useridLayout.setVisibility(View.VISIBLE);
			loginText.setVisibility(View.GONE);
		} else {
			usernameLayout.setVisibility(View.GONE);
			useridLayout.setVisibility(View.GONE);
			loginText.setVisibility(View.VISIBLE);
			messageText.setVisibility(View.GONE);
		}
		// A null or empty avatar URL falls back to the default head; any other URL except
		// "phone_head" gets the session image suffix before loading.
		if (!StringUtil.isEmptyOrNull(UserSession.getInstance().getAvatarUrl())) {
			// For "phone_head" the default phone head is set and the loader is not called.
			if (UserSession.getInstance().getAvatarUrl().equals("phone_head")) {
				avatarImage.setImageResource(R.mipmap.phone_default_head);
			} else {
				ImageLoader.getInstance().displayImage((UserSession.getInstance().getAvatarUrl() + UserSession.getImageSuffix()), avatarImage);
			}
		} else {
			avatarImage.setImageResource(R.mipmap.defalt_head);
		}
	}

	private void loadUserInfo() {
		if (LoginUtils.isLoggedIn()) {
			// The result goes to PersonalCenterCouponCallback, which HomeStatusRunnable uses to
			// update messageText and redCouponsFlag.
			UnReadNewsRequest request = new UnReadNewsRequest(new PersonalCenterCouponCallback(this, AppUtil.getAppContext(), toastHelper));
			RequestManager.getInstance().execute(request);
		}
	}

	private static void postRefreshEvents() {
		MessageBus.getInstance().post(new ValueHolder(8));
		MessageBus.getInstance().post(new ValueHolder(17));
	}

	boolean redCouponsFlag = false;

	@Override
	public void onEvent(ValueHolder eventHolder) {
		// Values 1, 18 and 21 all repaint the header, and other values are ignored.
		switch (eventHolder.getValue()) {
		case 1:
		case 18:
			refreshView();
			break;
		case 21:
			refreshView();
			break;
		default:
			break;
		}
	}

	public void bindClickListeners() {
		messageLayout.setOnClickListener(this);
		loginText.setOnClickListener(this);
		setUpLayout.setOnClickListener(this);
		walletLayout.setOnClickListener(this);
		recommendLayout.setOnClickListener(this);
		serverLayout.setOnClickListener(this);
		engineerLayout.setOnClickListener(this);
		gameLogLayout.setOnClickListener(this);
		rechargeLayout.setOnClickListener(this);
		exchangeLayout.setOnClickListener(this);
		cardLayout.setOnClickListener(this);
		// Taps on the action bar's right image reach onClick as R.id.right_img.
		actionBar.setOnRightImageClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		refreshView();
		actionBar.setRightIcon(LoginUtils.isLoggedIn() ? R.mipmap.small_edit_icon : 0);
		if (appBarListener != null) {
			// The app bar is expanded on each resume before the listener is attached, so offsets
			// start from the expanded state.
			appBarLayout.setExpanded(true);
			appBarLayout.addOnOffsetChangedListener(appBarListener);
		}
		if (getUserVisibleHint()) {
			// The scroll to top runs 200 ms later on the main handler, and only while this tab is
			// visible to the user.
			GameApplication.getMainHandler().postDelayed(new ScrollToTopRunnable(this), 200);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Detaching on pause matches the attach in onResume, so a paused fragment gets no offset
		// callbacks.
		if (appBarListener != null) {
			appBarLayout.removeOnOffsetChangedListener(appBarListener);
		}
	}

	@Override
	public void onDestroy() {
		// Unregisters from the bus before super.onDestroy() runs.
		MessageBus.getInstance().removeListener(this);
		if (appBarListener != null) {
			appBarLayout.removeOnOffsetChangedListener(appBarListener);
		}
		super.onDestroy();
	}

}
