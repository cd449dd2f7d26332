/*
 * Drives the home tab: two scan entries, a coupon entry and two coupon reward dialogs. Scan and
 * coupon clicks first pass a login check, and a successful scan result is re-posted on the message
 * bus instead of being handled here. Each onResume while the tab is visible to the user requests
 * unread state and, when logged in, newly received coupons, and the callbacks are given this
 * fragment. Both dialog methods share the canShowDialog gate, so at most one dialog is built until
 * the gate reopens.
 */
package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.game.R;
import com.mireno.game.base.BaseFragment;
import com.mireno.game.base.recyclerview.RecyclerAdapter;
import com.mireno.game.base.recyclerview.RecyclerItemDecoration;
import com.mireno.game.card.activity.MyCardActivity;
import com.mireno.game.home.bean.PageInfo;
import com.mireno.game.home.http.bean.ReceivedCoupon;
import com.mireno.game.home.item.ReceiverCouponItem;
import com.karics.library.zxing.android.CaptureActivity;
import com.cyneno.RequestManager;
import com.cyneno.common.AndroidUtil;

import app.api.CouponListRequest;
import app.api.NewCouponsRequest;
import app.api.UnReadNewsRequest;
import app.event.PairMessage;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import scan.ScanResultEvent;
import app.login.LoginUtils;
import app.ui.dialog.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Comments 首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, EventListener {

	private RelativeLayout couponLayout;
	TextView couponPointText;
	RelativeLayout expiredCouponsLayout;
	TextView expiredCouponsText;

	private ImageView couponImage;
	private FloatingActionButton scanButton;

	private ImageView codeImage;
	/**
	 * Matched in onActivityResult; the scanner is started through the host activity, so the result
	 * reaches this fragment only when the activity passes it on.
	 */
	private static final int CAPTURE_REQUEST_CODE = 1;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The clone wraps the activity in the transparent AppCompat theme, so the layout's styled
		// attributes resolve against that theme.
		LayoutInflater localInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(), R.style.mAppCompatTransparent));
		// With a null root the layout's own root layout params are not applied.
		View localView = localInflater.inflate(R.layout.fragment_home_layout, null);
		couponLayout = localView.findViewById(R.id.rl_coupon);//优惠券布局
		couponPointText = localView.findViewById(R.id.tv_coupon_point);
		expiredCouponsText = localView.findViewById(R.id.tv_expired_coupons);
		expiredCouponsLayout = localView.findViewById(R.id.rl_expired_coupons);//优惠券布局
		couponImage = localView.findViewById(R.id.iv_coupon);
		codeImage = localView.findViewById(R.id.iv_code);
		scanButton = localView.findViewById(R.id.fab);
		// Visibility is set again in initListener, so the scan image ends up visible whichever
		// hook runs last.
		showScanImage();
		return localView;
	}

	@Override
	protected void initData() {
		// The code image and the FAB share one case in onClick, and both open the scanner.
		scanButton.setOnClickListener(this);
		codeImage.setOnClickListener(this);
		couponLayout.setOnClickListener(this);
	}

	@Override
	public void initListener() {
		showScanImage();
	}

	@SuppressLint("WrongConstant")
	private void showScanImage() {
		codeImage.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_code:
		case R.id.fab:
			// The scanner starts only when checkLoginOrRedirect returns true.
			if (LoginUtils.checkLoginOrRedirect(getActivity())) {
				Intent intent = new Intent(getActivity(), CaptureActivity.class);
				getActivity().startActivityForResult(intent, CAPTURE_REQUEST_CODE);
			}
			break;
		case R.id.rl_coupon:
			if (LoginUtils.checkLoginOrRedirect(getActivity())) {
				openActivity(MyCardActivity.class, true);
			}
			break;
		}
	}

	@Override
	public void onEvent(ValueHolder eventHolder) {
		// Value 17 hides the coupon count text, value 21 re-requests unread coupon state, and any
		// other value is ignored.
		switch (eventHolder.getValue()) {
		case 17:
			hideCouponPoint();
			break;
		case 21:
			refreshCoupons();
		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The scanned text goes to MainActivity as event 38.
		if (requestCode == CAPTURE_REQUEST_CODE && resultCode == Activity.RESULT_OK && null != data) {
			// Only OK results that carry an intent get here; a cancelled scan posts nothing.
			MessageBus.getInstance().post(new ScanResultEvent(38, data.getStringExtra("codedContent")));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Unregisters from the message bus so events stop reaching a destroyed fragment's views.
		MessageBus.getInstance().removeListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// getUserVisibleHint keeps a tab that is resumed but not shown to the user from sending
		// requests.
		if (getUserVisibleHint()) {
			refreshCoupons();
			loadUserCoupons();
			// When logged out, refreshCoupons and loadUserCoupons both return without a request,
			// so the count is hidden directly.
			if (!LoginUtils.isLoggedIn()) {//登录了不能隐藏
				hideCouponPoint();
			}
		}
	}

	private void loadUserCoupons() {
		if (LoginUtils.isLoggedIn()) {
			// The callback is given this fragment and the activity; logged-out users send no
			// request.
			NewCouponsRequest request = new NewCouponsRequest(new HomeBannerCallback(this, getActivity()));
			RequestManager.getInstance().execute(request);
		}
	}

	/**
	 * Shared gate for showBigGiftDialog and showCouponDialog: true lets one dialog be built,
	 * building sets it false, and the methods set it back to true only when the fragment is not
	 * visible to the user, so a later call can try again.
	 */
	boolean canShowDialog = true;

	/**
	 * Shows the big-gift dialog listing the received coupons, unless the gate is closed.
	 * birthdayCoupon is handed to the listeners of both buttons.
	 */
	final void showBigGiftDialog(List receivedCoupons, final int birthdayCoupon) {
		// A call while the gate is false does nothing, so repeated responses do not stack dialogs.
		if (canShowDialog) {
			canShowDialog = false;
			final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(R.layout.layout_receive_big_gift_dialog, null);
			ImageView cancelImg = view.findViewById(R.id.iv_close);
			CardView cardView = view.findViewById(R.id.card_view);
			RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
			recyclerView.addItemDecoration(new RecyclerItemDecoration());
			LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(layoutmanager);
			// Card height follows the coupon count: 0 or 1 coupons give 170 dp, 2 give 260 dp, and
			// 3 or more give 290 dp.
			int cardHeightDp = 170;//默认
			List lists = new ArrayList();
			RecyclerAdapter adapter = new RecyclerAdapter();
			for (int x = 0; x < receivedCoupons.size(); x++) {
				// Every element must be a ReceivedCoupon, or the cast throws ClassCastException.
				ReceivedCoupon couponBean = (ReceivedCoupon) receivedCoupons.get(x);
				lists.add(new ReceiverCouponItem(couponBean));
			}
			recyclerView.setAdapter(adapter);
			adapter.setData(lists);
			switch (receivedCoupons.size()) {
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
				cardHeightDp = 290;
				break;
			}
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
			params.height = AndroidUtil.dpToPx(getActivity(), cardHeightDp);
			cardView.setLayoutParams(params);
			ImageView btnImg = view.findViewById(R.id.iv_btn);
			btnImg.setOnClickListener(new HomeDialogConfirmListener(this, birthdayCoupon, dialog));
			cancelImg.setOnClickListener(new HomeDialogDismissListener(this, birthdayCoupon, dialog));
			// Back presses and taps outside the dialog are ignored.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(view);
			// Shown only while the tab is visible to the user; otherwise the gate reopens and the
			// dialog is not shown.
			if (getUserVisibleHint()) {
				dialog.show();
			} else {
				canShowDialog = true;
				if (dialog.isShowing()) {
					dialog.dismiss();
				}

			}
			// Width becomes 90% of the display width, e.g. a 1080 px display gives 972 px; height
			// stays as the layout sets it.
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
			dialogWindow.setAttributes(lp);
		}
	}

	/**
	 * Same flow as showBigGiftDialog, with the coupon layout, taller cards and the second pair of
	 * button listeners, and it shares canShowDialog with it.
	 */
	public void showCouponDialog(List receivedCoupons, final int birthdayCoupon) {
		if (canShowDialog) {
			canShowDialog = false;
			final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View view = inflater.inflate(R.layout.layout_receive_coupons_dialog, null);
			ImageView cancelImg = view.findViewById(R.id.iv_close);
			CardView cardView = view.findViewById(R.id.card_view);
			RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
			recyclerView.addItemDecoration(new RecyclerItemDecoration());
			LinearLayoutManager layoutmanager = new LinearLayoutManager(getActivity());
			recyclerView.setLayoutManager(layoutmanager);
			// 0 or 1 coupons give 300 dp, 2 give 396 dp, 3 give 470 dp and 4 or more give 440 dp.
			int cardHeightDp = 300;//默认
			List lists = new ArrayList();
			RecyclerAdapter adapter = new RecyclerAdapter();
			for (int x = 0; x < receivedCoupons.size(); x++) {
				ReceivedCoupon couponBean = (ReceivedCoupon) receivedCoupons.get(x);
				lists.add(new ReceiverCouponItem(couponBean));
			}
			recyclerView.setAdapter(adapter);
			adapter.setData(lists);
			switch (receivedCoupons.size()) {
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
				cardHeightDp = 440;
				break;
			}
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardView.getLayoutParams();
			params.height = AndroidUtil.dpToPx(getActivity(), cardHeightDp);
			cardView.setLayoutParams(params);
			ImageView btnImg = view.findViewById(R.id.iv_btn);
			btnImg.setOnClickListener(new HomeDialogSecondConfirmListener(this, birthdayCoupon, dialog));
			cancelImg.setOnClickListener(new HomeDialogSecondDismissListener(this, birthdayCoupon, dialog));
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(view);
			if (getUserVisibleHint()) {
				dialog.show();
			} else {
				canShowDialog = true;
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
			// E.g. a 720 px wide display gives a 648 px dialog.
			lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.9);
			dialogWindow.setAttributes(lp);
		}
	}

	private void animateToCoupon(ImageView iv, int eventType, int receivedCouponNumber) {
		int[] location = new int[2];
		iv.getLocationInWindow(location);
		PairMessage pairMessage = new PairMessage(37);
		pairMessage.setSecondCount(eventType);
		pairMessage.setFirstCount(receivedCouponNumber);
		int[] location1 = new int[2];
		couponImage.getLocationInWindow(location1);
		PageInfo pageInfo = new PageInfo();
		pageInfo.setPageNo(location[0]);
		pageInfo.setPageSize(location[1]);
		pairMessage.setFirst(pageInfo);
		PageInfo pageInfo1 = new PageInfo();
		pageInfo1.setPageNo(location1[0]);
		pageInfo1.setPageSize(location1[1]);
		pairMessage.setSecond(pageInfo1);
		MessageBus.getInstance().post(pairMessage);
	}

	/**
	 * Skipped when logged out. type and birthdayCoupon go to CouponListRequest unchanged.
	 */
	void receiveCoupon(int type, int birthdayCoupon) {
		if (LoginUtils.isLoggedIn()) {
			// The callback gets the application context, not the activity.
			CouponListRequest request = new CouponListRequest(new HomeNoticeCallback(this, AppUtil.getAppContext()), type, birthdayCoupon);
			RequestManager.getInstance().execute(request);
		}
	}

	//获取优惠券
	final void refreshCoupons() {
		if (LoginUtils.isLoggedIn()) {
			// Unread state goes to HomeCouponCallback with the application context and the base
			// fragment's toastHelper; logged-out users send nothing.
			UnReadNewsRequest request = new UnReadNewsRequest(new HomeCouponCallback(this, AppUtil.getAppContext(), toastHelper));
			RequestManager.getInstance().execute(request);
		}
	}

	@SuppressLint("WrongConstant")
	private void hideCouponPoint() {
		// GONE also removes the text's space from the layout.
		couponPointText.setVisibility(View.GONE);
	}
}
