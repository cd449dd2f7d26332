/*
 * Runs the home screen: it inflates a two-page layout, wires its clickable views to one onClick
 * handler, and keeps the scan-code icon and two arrows looping through paired animations. When a
 * user is logged in, it asks RequestManager for coupon data, user info and position updates,
 * handing each request a listener built around this fragment. The static fields (name view, scroll
 * view, page position, animation flag) are shared through static accessors, so outside code and
 * every instance see the latest values. createView registers on MessageBus and onDestroy
 * unregisters; in between, onEvent routes values 7, 17 and 21. The gift and coupon dialogs share
 * one dialogEnabled flag, so only one can be opened at a time.
 */
package com.mireno.game.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.home.activity.CouponDetailsActivity;
import com.mireno.game.home.http.bean.GiftBean;
import com.mireno.game.my.activity.SharePrizeActivity;
import com.mireno.game.views.MyScrollView;
import com.karics.library.zxing.android.CaptureActivity;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;

import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.RecyclerItemDecoration;
import anim.AnimationFactory;
import app.ui.dialog.AppUtil;
import app.ui.dialog.TextColorHelper;
import event.AnimationEvent;
import eventbus.ValueHolder;
import eventbus.MessageBus;
import eventbus.EventListener;
import item.GiftItem;
import model.LocationPoint;
import app.api.NewCouponsRequest;
import request.PositionRequest;
import app.login.UserInfoTask;
import user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
		View.OnClickListener, EventListener {

	private RelativeLayout nearbyPlayLayout;
	private LinearLayout openCodeLayout;
	private int pageHeight;
	private ImageView gifCodeView,firstButton,secondButton,
	redPackageView,couponView,openCodeView;
	/**
	 * Passed to the activity's startActivityForResult when the scanner is opened, so the result
	 * arrives at the activity with code 1.
	 */
	private final static int requestCode = 1;
	private final static String codedContentKey = "codedContent";
	private final static String codedBitmapKey = "codedBitmap";
	/**
	 * Static, so it holds the view from the most recent createView and keeps it after that view is
	 * gone.
	 */
	private static TextView homeNameView;// 底部文字显示
	/**
	 * Static and null until createView runs; updatePageState checks for null before using it.
	 */
	private static MyScrollView scrollView;// 自定义的滚动条，实现滑到顶部效果
	/**
	 * Read by initData to decide whether the looping animations start or are cleared.
	 */
	private static boolean animationEnabled = true;
	/**
	 * Only 0 or 1 is written by the shown code: scrollToPage stores its page argument here.
	 */
	private static int pagePosition = 0;
	private ImageView firstArrow,secondArrow;// 箭头进行平移动画
	TextView couponPointView,expiredCouponsView;
	RelativeLayout expiredCouponsLayout;


	
	/**
	 * Static getters and setters let outside code read or replace the shared flag, page position
	 * and views without holding this instance.
	 */
	public static boolean isAnimationEnabled() {
		return animationEnabled;
	}

	public static void setAnimationEnabled(boolean animationEnabled) {
		HomeFragment.animationEnabled = animationEnabled;
	}

	public static TextView getHomeNameView() {
		return homeNameView;
	}

	public static void setHomeNameView(TextView homeNameView) {
		HomeFragment.homeNameView = homeNameView;
	}

	public static int getPagePosition() {
		return pagePosition;
	}

	public static void setPagePosition(int pagePosition) {
		HomeFragment.pagePosition = pagePosition;
	}

	public static MyScrollView getScrollView() {
		return scrollView;
	}

	public static void setScrollView(MyScrollView scrollView) {
		HomeFragment.scrollView = scrollView;
	}

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Registration here is paired with unregister in onDestroy. Between the two,
		// onEvent can run whenever the bus posts.
		MessageBus.getInstance().addListener(this);
		// Inflated with the application context and no parent. Every view below is looked up
		// before initViews, which dereferences these fields.
		View view = View.inflate(AppUtil.getAppContext(), R.layout.fragment_home_pager, null);
		homeNameView = (TextView) view.findViewById(R.id.tv_home_name);
		//设置底部显示文字大厅
		homeNameView.setText(AppUtil.getAppResources().getString(R.string.game_nomal_homefragment));
		nearbyPlayLayout = (RelativeLayout) view
				.findViewById(R.id.ll_goto_nearby_play);
		gifCodeView = (ImageView) view.findViewById(R.id.cgiv_gif_code);
		openCodeLayout = (LinearLayout) view.findViewById(R.id.ll_open_code);
		firstArrow = (ImageView) view.findViewById(R.id.iv_first_jt);
		secondArrow = (ImageView) view.findViewById(R.id.iv_second_jt);
		firstButton = (ImageView) view.findViewById(R.id.iv_first_btn);
		secondButton = (ImageView) view.findViewById(R.id.iv_second_btn);
		scrollView = (MyScrollView)view.findViewById(R.id.home_myscrollview);
		couponPointView = (TextView) view.findViewById(R.id.tv_coupon_point);
		expiredCouponsView = (TextView) view.findViewById(R.id.tv_expired_coupons);
		expiredCouponsLayout = (RelativeLayout) view.findViewById(R.id.rl_expired_coupons);
		redPackageView = (ImageView) view.findViewById(R.id.iv_red_package);//红包图标
		couponView = (ImageView) view.findViewById(R.id.iv_coupon);//优惠券图标
		openCodeView = (ImageView) view.findViewById(R.id.iv_open_code);//扫码开柜图标
		// Must follow the lookups above, or initViews would call setOnClickListener on null
		// fields.
		initViews();
		return view;
	}
	
	/**
	 * Uses the views found in createView; the static flag chooses between starting and clearing
	 * the animations.
	 */
	@Override
	protected void initData() {
		startAnimations(animationEnabled);
	}
	
	private void clearState() {

	}

	/**
	 * Delegates to requestHomeData, so nothing happens when no user is logged in.
	 */
	private void reloadPage(boolean showLoading) {
		requestHomeData();

	}

	@Override
	public void initListener() {

	}

	/**
	 * Skipped entirely for logged-out users. The listener gets this fragment, the application
	 * context and the inherited toastHelper, and RequestManager runs the request.
	 */
	final void requestHomeData() {
		if(UserManager.isLogin()) {
			NewCouponsRequest request = new NewCouponsRequest(new HomeDataListener(this, AppUtil.getAppContext(), toastHelper));
			RequestManager.getInstance().execute(request);
		}

	}

	/**
	 * Handles only the five views registered in initViews. The scanner, share and coupon-detail
	 * branches first pass UserManager.checkLogin with the current activity.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_open_code: //扫码开柜  
			if (UserManager.checkLogin(getActivity())) {
				Intent intent = new Intent(getActivity(),CaptureActivity.class);
				// Started through the activity rather than the fragment, so the scan result goes
				// to the activity's onActivityResult.
				getActivity().startActivityForResult(intent, requestCode);
			}
			break;
			
		case R.id.iv_first_btn:
			// Moves down by one screen height to page 1 and hides the name; with a 1920 px screen,
			// the scroll delta is +1920 from the current Y.
			scrollToPage(1, MyScrollView.getmScreenHeight(),
					View.GONE);
			break;
		case R.id.iv_red_package://分享赢红包
			if (UserManager.checkLogin(getActivity())) {
				openActivity(SharePrizeActivity.class, true);
			}
			
			break;
		case R.id.iv_second_btn:
			// Reverses the first button: a delta of minus one screen height, page 0, name shown
			// again.
			scrollToPage(0, MyScrollView.getmScreenHeight() * -1, View.VISIBLE);
			break;
		case R.id.ll_goto_nearby_play://优惠券详情
			if (UserManager.checkLogin(getActivity())) {
				openActivity(CouponDetailsActivity.class, true);
			}
			
			break;

		default:
			break;
		}

	}

	/**
	 * The page argument shadows the static field; setPagePosition writes the static one. Both
	 * position records change before the scroll starts. startScroll is given (0, current Y, 0,
	 * dest), so dest is a relative offset: from Y 1920 with dest -1920, the scroll ends at 0.
	 */
	private void scrollToPage(int pagePosition ,int dest, int visibility) {
		setPagePosition(pagePosition);
		scrollView.setCurPosition(pagePosition);
		MyScrollView.getmScroller().startScroll(0,
				MyScrollView.getmScroller().getCurrY(), 0, dest);
		setNameVisibility(visibility);
	}

	/**
	 * postInvalidate asks the scroll view to redraw after the visibility change and may be called
	 * off the UI thread.
	 */
	private void setNameVisibility(int visibility) {
		homeNameView.setVisibility(visibility);
		scrollView.postInvalidate();
	}

	/**
	 * Acts only when the static page position and the scroll view agree. On page 1 it scrolls back
	 * to page 0, then hides the name, overriding the VISIBLE set by scrollToPage. On page 0 it
	 * passes View.VISIBLE.
	 */
	private void updatePageState() {
		// Makes the method a no-op until createView has assigned the static scroll view.
		if(scrollView != null) {
			if (getPagePosition() == 1 && scrollView.getCurPosition() == 1) {
				// 模拟按钮点击
				scrollToPage(0, MyScrollView.getmScreenHeight() * -1,
						View.VISIBLE);
				setNameVisibility(View.GONE);
			}
			if (getPagePosition() == 0 && scrollView.getCurPosition() == 0) {
				setNameVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Registers exactly the views onClick switches on. The two-argument press-effect calls pass
	 * each clickable layout along with its icon.
	 */
	private void initViews() {
		openCodeLayout.setOnClickListener(this);
		firstButton.setOnClickListener(this);
		secondButton.setOnClickListener(this);
		redPackageView.setOnClickListener(this);
		nearbyPlayLayout.setOnClickListener(this);
		TextColorHelper.applyImagePressEffect(redPackageView);
		TextColorHelper.applyImagePressEffect(nearbyPlayLayout, couponView);
		TextColorHelper.applyImagePressEffect(openCodeLayout, openCodeView);
	}

	/**
	 * Each helper builds a fresh pair of animations on every call; passing false clears the
	 * animation instead of starting the loop.
	 */
	private void startAnimations(boolean startAnimation) {
        /* 扫码开柜图标 */
		animateScale(startAnimation, gifCodeView);
		/* 左右箭头 */
		animateTranslate(startAnimation, firstArrow);
		animateTranslate(startAnimation, secondArrow);
	}

	private void hideCouponPoint() {
		couponPointView.setVisibility(View.GONE);
	}

	/**
	 * Chains two animations through their end callbacks: the end of the scale-up starts the
	 * scale-down, and the end of that starts the scale-up again. The loop runs until the animation
	 * is cleared. The final start or clear always targets gifCodeView, which is also the view
	 * passed in by startAnimations.
	 */
	private void animateScale(final boolean startAnimation, final ImageView view) {
		final ScaleAnimation scaleAnim0 = AnimationFactory.scaleUp();
		view.startAnimation(scaleAnim0);
		final ScaleAnimation scaleAnim1 = AnimationFactory.scaleDown();
		scaleAnim0.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// The finished animation is cancelled before its partner is started on the same
				// view.
				animation.cancel();
				view.startAnimation(scaleAnim1);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});

		scaleAnim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				animation.cancel();
				view.startAnimation(scaleAnim0);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});
		if (startAnimation) {
			gifCodeView.startAnimation(scaleAnim0);
		} else {
			gifCodeView.clearAnimation();
		}
	}

	// 页面动画
	private void animateTranslate(final boolean startAnimation,
			final ImageView view) {
		final TranslateAnimation arrowAnim0 = AnimationFactory.translateForward();
		view.startAnimation(arrowAnim0);
		final TranslateAnimation arrowAnim1 = AnimationFactory.translateBack();
		arrowAnim0.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				animation.cancel();
				view.startAnimation(arrowAnim1);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});

		arrowAnim1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationEnd(Animation animation) {
				animation.cancel();
				view.startAnimation(arrowAnim0);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationStart(Animation animation) {

			}

		});
		if (startAnimation) {
			view.startAnimation(arrowAnim0);
		} else {
			view.clearAnimation();
		}
	}

	// 弹框是否可以显示，两个弹框共用
	boolean dialogEnabled = true;
	// 大礼包弹框 
	void showBigGiftDialog(List<GiftBean> gifts, final int birthdayCoupon) {
		if(dialogEnabled) {
			dialogEnabled = false;
			final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View layout_content = inflater.inflate(R.layout.layout_receive_big_gift_dialog,null);
			ImageView closeImageView = (ImageView)layout_content.findViewById(R.id.iv_close);
			CardView cardView = (CardView)layout_content.findViewById(R.id.card_view);
			RecyclerView recycleview = (RecyclerView)layout_content.findViewById(R.id.recycle_view);
			
			recycleview.addItemDecoration(new RecyclerItemDecoration());
			// 设置布局管理器
			recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
			List<GiftItem> itemList = new ArrayList<GiftItem>();
			RecyclerAdapter mAdapter = new RecyclerAdapter();
			for(int i=0;i<gifts.size();i++) {
				itemList.add(new GiftItem(gifts.get(i)));
			}
			recycleview.setAdapter(mAdapter);
			// The adapter is attached first and then given the wrapped items, one GiftItem per
			// GiftBean in list order.
			mAdapter.setData(itemList);
			int cardHeightDp = 290;
			switch (gifts.size()) {
			case 0:
				cardHeightDp = 170;
				break;
			case 1:
				cardHeightDp = 170;
				break;

			case 2:
				cardHeightDp = 260;
				break;

			case 3:
				cardHeightDp = 290;
				break;

			default:
				break;
			}
			
			// The cast requires card_view's parent in this layout to be a LinearLayout; any other
			// parent type throws ClassCastException.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
			lp.height = AndroidUtil.dpToPx(getActivity(), cardHeightDp);
			cardView.setLayoutParams(lp);
			ImageView confirmImageView = (ImageView)layout_content.findViewById(R.id.iv_btn);
			
			confirmImageView.setOnClickListener(new BigGiftConfirmListener(this, birthdayCoupon, confirmImageView, gifts, dialog));

			closeImageView.setOnClickListener(new BigGiftCloseListener(this, birthdayCoupon, dialog));

			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(layout_content);
			// Shown only while the fragment is visible; otherwise the flag is restored so a later
			// call can open a dialog.
			if(getUserVisibleHint()) {
				dialog.show();
			}
			else {
				dialogEnabled = true;
				if(dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			// Width is set to 90% of the display width, truncated to int; a 1080 px display gives
			// 972 px.
			WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
			lp1.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth()*0.9);
			dialog.getWindow().setAttributes(lp1);
		}

	}
	// 优惠券弹框 
		public void showCouponDialog(List<GiftBean> gifts, final int birthdayCoupon) {
			if(dialogEnabled) {
				dialogEnabled = false;
				final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				View layout_content = inflater.inflate(R.layout.layout_receive_coupons_dialog,null);
				ImageView closeImageView = (ImageView)layout_content.findViewById(R.id.iv_close);
				CardView cardView = (CardView)layout_content.findViewById(R.id.card_view);
				RecyclerView recycleview = (RecyclerView)layout_content.findViewById(R.id.recycle_view);
				recycleview.addItemDecoration(new RecyclerItemDecoration());
				// 设置布局管理器
				recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
				List<GiftItem> itemList = new ArrayList<GiftItem>();
				RecyclerAdapter mAdapter = new RecyclerAdapter();
				for(int i=0;i<gifts.size();i++) {
					itemList.add(new GiftItem(gifts.get(i)));
				}
				recycleview.setAdapter(mAdapter);
				mAdapter.setData(itemList);
				int cardHeightDp = 440;
				switch (gifts.size()) {
				case 0:
					cardHeightDp = 300;
					break;
				case 1:
					cardHeightDp = 300;
					break;

				case 2:
					cardHeightDp = 396;
					break;

				case 3:
					cardHeightDp = 470;
					break;

				default:
					break;
				}
				
				LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) cardView.getLayoutParams();
				lp.height = AndroidUtil.dpToPx(getActivity(), cardHeightDp);
				cardView.setLayoutParams(lp);
				ImageView confirmImageView = (ImageView)layout_content.findViewById(R.id.iv_btn);
				
				confirmImageView.setOnClickListener(new CouponConfirmListener(this, birthdayCoupon, confirmImageView, gifts, dialog));

				closeImageView.setOnClickListener(new CouponCloseListener(this, birthdayCoupon, dialog));

				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setContentView(layout_content);
				if(getUserVisibleHint()) {
					dialog.show();
				}
				else {
					dialogEnabled = true;
					if(dialog.isShowing()) {
						dialog.dismiss();
					}
				}
				WindowManager.LayoutParams lp1 = dialog.getWindow().getAttributes();
				lp1.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth()*0.9);
				dialog.getWindow().setAttributes(lp1);
			}

		}

	/**
	 * Reads the window coordinates of the given image as the start point and of couponView as the
	 * end point. It packs them, the animation resource and the delay into an AnimationEvent with
	 * value 37, then posts it on the bus. An image at (100, 400) and a coupon icon at (900, 1700)
	 * give start (100, 400) and end (900, 1700).
	 */
	void sendAnimationEvent(ImageView imageView, int animResId,
			int delayTime) {
		int[] location = new int[2] ;
		imageView.getLocationInWindow(location);
		AnimationEvent event = new AnimationEvent(37);
		event.setAnimResId(animResId);
		event.setDelayTime(delayTime);
		//获得终点的坐标
		int[] endLocation = new int[2] ;
		couponView.getLocationInWindow(endLocation);
		LocationPoint startPoint = new LocationPoint();
		startPoint.setX(location[0]);
		startPoint.setY(location[1]);
		event.setStartPoint(startPoint);
		LocationPoint endPoint = new LocationPoint();
		endPoint.setX(endLocation[0]);
		endPoint.setY(endLocation[1]);
		event.setEndPoint(endPoint);
		MessageBus.getInstance().post(event);
	}

	/**
	 * Sends the page position and scroll offset only when a user is logged in; the response goes
	 * to a ScrollResponseListener built around this fragment.
	 */
	private void sendScrollRequest(int pagePosition, int dest) {
		if(UserManager.isLogin()) {
			PositionRequest request = new PositionRequest(
					new ScrollResponseListener(this, AppUtil.getAppContext()), pagePosition, dest);
			RequestManager.getInstance().execute(request);
		}


	}

	

	/**
	 * Stops the looping animations and unregisters from the bus, so onEvent is not called for
	 * later posts.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		startAnimations(false);
		MessageBus.getInstance().removeListener(this);
	}

	/**
	 * Runs the refresh only while the fragment is marked visible to the user. It reloads coupons
	 * and user info, and hides the coupon point when nobody is logged in.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(getUserVisibleHint()){
			clearState();
			reloadPage(false);
			requestUserInfo();
			if (!UserManager.isLogin()) {
				hideCouponPoint();
			}
		}
		
	}

	

	/**
	 * Logged-in users only; the listener receives this fragment and its current activity.
	 */
	private void requestUserInfo(){
		if(UserManager.isLogin()) {
			UserInfoTask request = new UserInfoTask(new UserInfoListener(this, this.getActivity()));
			RequestManager.getInstance().execute(request);
		}
		
	}
	/**
	 * Dispatches on the holder's integer value: 7 re-syncs the page state, 17 hides the coupon
	 * point, 21 re-requests home data, and any other value is ignored.
	 */
	@Override
	public void onEvent(ValueHolder event) {
		switch (event.getValue()) {
		case 7:
			updatePageState();
			break;
		case 17:
			hideCouponPoint();
			break;
		case 21:
			requestHomeData();
			break;
		default:
			break;
		}

	}

}
