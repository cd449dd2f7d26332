/*
 * Application that starts the libraries at launch and holds process-wide static state: the
 * application context, the activity set through setTopActivity, a started-activity counter and a
 * shared flag. onCreate adds this object to MessageBus, so onEvent gets ValueHolder events. Each
 * event's integer value picks a handler and the holder subclass it is cast to. The handlers build
 * dialogs on the top activity from layouts, sized to a fraction of the screen width from
 * AppUtil.getScreenSize().
 */
package com.mireno.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDexApplication;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import app.game.holder.CardSureHolder;
import com.mireno.game.receiver.http.bean.CardSureInfoBean;
import com.mireno.game.recharge.http.bean.RechargeBean;
import com.hyphenate.easeui.IEaseViewEventListener;
import com.hyphenate.easeui.IMViewEventManager;
import com.cyneno.RequestManager;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.ScreenUtil;
import com.cyneno.common.ui.DialogHelper;
import com.cyneno.im.IMContext;
import com.cyneno.imagecache.ImageLoaderConfig;
import com.cyneno.messagepush.PushManager;
import app.db.GameDatabase;
import eventbus.EventListener;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.game.holder.CritEggsHolder;
import app.game.holder.GameDetailHolder;
import app.game.holder.GameInfoHolder;
import holders.RechargeHolder;
import holders.BaseInfoHolder;
import http.HttpClient;
import game.recharge.request.LotteryCountRequest;
import app.ui.dialog.AppUtil;
import app.ui.dialog.LotteryDialogs;
import app.ui.dialog.TextColorHelper;
import app.ui.dialog.TextFormatUtil;
import session.UserSession;

public class GameApplication extends MultiDexApplication implements
		IEaseViewEventListener, EventListener {

	public static final String TAG = "GameApplication";

	@SuppressLint("StaticFieldLeak")
	public static Application instance;

	static boolean sharedFlag;
	@SuppressLint("StaticFieldLeak")
	static DialogHelper dialogHelper;

	static int lotteryCount = 0;
	// 检测当前是否可以弹框
	static boolean canShowDialog = true;
	/**
	 * Assigned only through setTopActivity in this class; the event handlers use it as the owner
	 * of their dialogs and it is null until set.
	 */
	@SuppressLint("StaticFieldLeak")
	static Activity topActivity;

	public static boolean getSharedFlag() {
		return sharedFlag;
	}

	public static void setSharedFlag(boolean sharedFlag) {
		GameApplication.sharedFlag = sharedFlag;
	}

	private static int startedActivityCount = 0;

	public static int getStartedActivityCount() {
		return startedActivityCount;
	}

	public static void setStartedActivityCount(int startedActivityCount) {
		GameApplication.startedActivityCount = startedActivityCount;
	}

	@SuppressLint("StaticFieldLeak")
	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	public static Activity getTopActivity() {
		return topActivity;
	}

	public static void setTopActivity(Activity topActivity) {
		GameApplication.topActivity = topActivity;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// instance and appContext are set before the initializers below, because initEnLibrary
		// passes appContext to GameDatabase.getInstance and would get null otherwise.
		instance = this;
		appContext = getApplicationContext();
		ScreenUtil.init(this);
		// From here on, bus events reach onEvent for the life of the process.
		MessageBus.getInstance().addListener(this);
		ImageLoaderConfig.init(this);
		AppPreferences.setApplication(this);
		initEnLibrary();

		initIm();
		TokenHolder.getInstance();
		registerLifecycle();
		initCallbacks();
		PushManager.getInstance().init(this);

		ShareSDK.initSDK(this);
	}

	private void initIm() {
		IMContext.init2(this);
		IMViewEventManager.getInstance().setListener(this);
	}

	private void initEnLibrary() {
		GameDatabase.getInstance(appContext);
	}

	private void initCallbacks() {
		HttpClient.setCallback(new InvalidTokenHandler(this));
	}

	private void registerLifecycle() {
		registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
	}

	@Override
	public void onHeadViewClick(int userId) {

	}

	/**
	 * A Handler built without a Looper binds to the current thread's looper, so this needs the
	 * class to be first loaded on a thread that has one, such as the main thread.
	 */
	private static Handler mainHandler = new Handler();

	public static Handler getMainHandler() {
		return mainHandler;
	}

	@Override
	public void onEvent(ValueHolder holder) {
		// Each case casts holder to the subclass its value implies, so value 43 must come with a
		// CritEggsHolder or the cast throws ClassCastException. Unlisted values are ignored.
		switch (holder.getValue()) {
		case 10:
			LotteryDialogs.showEndGameDialog(
					((GameDetailHolder) holder).getGameDetail(),
					getTopActivity());
			break;
		case 24:
			LotteryDialogs.scheduleCouponDialog(
					((GameInfoHolder) holder).getGameInfo(),
					getTopActivity());
			break;
		case 41:
			LotteryDialogs.requestDrawInfo(((BaseInfoHolder) holder)
					.getBaseInfo());
			break;
		case 43:
			LotteryDialogs.showEggDialog(
					((CritEggsHolder) holder).getCritEggs(), getTopActivity());
			break;
		case 44:
			showCardSureDialog(((CardSureHolder) holder).getCardSureInfo(),
					getTopActivity());
			break;
		case 50:
			requestRecharge(((RechargeHolder) holder).getRechargeInfo(),
					getTopActivity());
			break;
		default:
			break;
		}
	}

	// Shows the card confirmation dialog when the card belongs to the logged-in user.
	@SuppressLint("SetTextI18n")
	private void showCardSureDialog(CardSureInfoBean cardSureInfo,
			Activity topActivity) {
		// Nothing is shown for a null bean or when the card's user id differs from the session's.
		if (cardSureInfo != null) {
			if (cardSureInfo.getUser_id() == UserSession.getInstance()
					.getUserId()) {
				Dialog cardDialog = new Dialog(topActivity, R.style.Dialog);
				View cardView = LayoutInflater.from(topActivity).inflate(
						R.layout.dialog_card_sure_layout, null);
				TextView cardTitleName = (TextView) cardView.findViewById(R.id.tv_shop_name);
				TextView cardNumber = (TextView) cardView.findViewById(R.id.tv_less_number);
				TextView cardTime = (TextView) cardView.findViewById(R.id.tv_less_time);
				CardView cardSure = (CardView) cardView.findViewById(R.id.cd_sure);
				cardTitleName.setText(cardSureInfo.getCardName() + ":");
				// A rest count of -1 and an end time of "-1", compared without case, both show a
				// fixed text in place of the number or date.
				if (cardSureInfo.getRestTimes() == -1) {
					TextFormatUtil.setFormattedText(cardNumber,
							R.string.game_nomal_item_card_detail_number_tip,
							"\u4e0d\u9650");
				} else {
					TextFormatUtil.setFormattedText(cardNumber,
							R.string.game_nomal_item_card_detail_number_tip,
							cardSureInfo.getRestTimes());
				}
				if ("-1".equalsIgnoreCase(cardSureInfo.getEndTime())) {
					TextFormatUtil.setFormattedText(cardTime,
							R.string.game_nomal_card_time_tip1, "\u4e0d\u9650");
				} else {
					TextFormatUtil.setFormattedText(cardTime,
							R.string.game_nomal_card_time_tip1,
							cardSureInfo.getEndTime());
				}
				cardSure.setOnClickListener(new DialogDismissListener(this, cardDialog));
				cardDialog.setCanceledOnTouchOutside(false);
				cardDialog.setContentView(cardView);
				if (!cardDialog.isShowing()) {
					cardDialog.show();
				}
				WindowManager.LayoutParams params = cardDialog.getWindow()
						.getAttributes();
				// For example, a screen width of 1080 gives (int)(1080 * 0.8) = 864 pixels.
				params.width = (int) ((AppUtil.getScreenSize()[0]) * 0.8);
				cardDialog.getWindow().setAttributes(params);
			}
		}
	}

	public void requestRecharge(RechargeBean rechargeBean, Activity topActivity) {
		// Sends the store id and charge amount in a LotteryCountRequest through RequestManager,
		// with a GameInfoCallback bound to getTopActivity() for the result.
		LotteryCountRequest lotteryCountRequest = new LotteryCountRequest(
				new GameInfoCallback(this, GameApplication
						.getTopActivity()), rechargeBean.getStoreId(),
				rechargeBean.getChargeAmount());
		RequestManager.getInstance().execute(lotteryCountRequest);
	}

	// Shows the lucky draw dialog; status 0 selects the new-user title image.
	final void showLuckyDrawDialog(int lotteryCount, final String title,
			final String url, final Activity topActivity, int status) {
		// A null activity or a negative status shows nothing. Otherwise canShowDialog is cleared
		// before the dialog is built.
		if (null != topActivity && status >= 0) {
			canShowDialog = false;
			assert topActivity != null;
			final Dialog luckDialog = new Dialog(topActivity, R.style.Dialog);
			View luckView = LayoutInflater.from(topActivity).inflate(
					R.layout.dialog_go_lucky_draw_dialog, null);
			ImageView titleImageView = (ImageView) luckView
					.findViewById(R.id.tv_luckly_title);

			// Status 0 picks the new-user icon and any positive status picks the other one.
			titleImageView.setImageResource(status == 0 ? R.mipmap.small_new_luckly_draw_icon
					: R.mipmap.small_old_luckly_draw_icon);
			LinearLayout outsideClose = (LinearLayout) luckView.findViewById(R.id.ll_close);
			ImageView imageViewClose = (ImageView) luckView.findViewById(R.id.acibtn_close);
			ImageView imageViewOpenAd = (ImageView) luckView.findViewById(R.id.acibtn_open);
			TextColorHelper.applyImagePressEffect(imageViewClose);
			TextColorHelper.applyImagePressEffect(imageViewOpenAd);
			// Each of the three click targets gets its own listener holding this and the dialog,
			// and the open button also gets the title and url.
			outsideClose.setOnClickListener(new FlagSetDismissListener(this,
					luckDialog));
			imageViewClose.setOnClickListener(new FlagSetCancelListener(this,
					luckDialog));
			imageViewOpenAd.setOnClickListener(new OpenWebClickListener(this,
					topActivity, title, url, luckDialog));
			// Both the back key and outside touches leave this dialog open, unlike the card
			// dialog, which only blocks outside touches.
			luckDialog.setCancelable(false);
			luckDialog.setCanceledOnTouchOutside(false);
			luckDialog.setContentView(luckView);
			luckDialog.show();
			WindowManager.LayoutParams params = luckDialog.getWindow()
					.getAttributes();
			// For example, a screen width of 1080 gives (int)(1080 * 0.9) = 972 pixels.
			params.width = (int) ((AppUtil.getScreenSize()[0]) * 0.9);
			luckDialog.getWindow().setAttributes(params);
		}
	}

}
