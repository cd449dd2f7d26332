/*
 * Static entry point for the chat SDK. init2 configures and starts it, and login2 signs in and
 * keeps the credentials in static fields. reloginIfStored and getUnreadCount use those stored
 * credentials to sign in again later, and LoginCallback receives each login result.
 */
package com.cyneno.im;

import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.IMUserManager;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.util.EMLog;
import com.cyneno.common.LogUtils;
import com.cyneno.common.StringUtil;

public class IMContext {
	private static final String TAG = "IMContext";

	/**
	 * Event code carried by MessageEvent when it is posted on the message bus.
	 */
	public static final int MESSAGE_CODE = 199999;

	private static final String MI_APP_ID = "YOUR_MI_APP_ID";
	private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";
	private static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
	private static final String PUSH_SENDER_ID = "YOUR_PUSH_SENDER_ID";


	/**
	 * Last credentials passed to login2, held in memory only; both must be non-empty for a relogin
	 * or an unread count.
	 */
	static String currentUserId = null;
	static String currentPassword = null;

	/**
	 * Auto-accepts invitations, enables automatic login and HTTPS, and sets push ids. EaseUI setup
	 * and debug logging run only when EaseUI init reports success, while the map SDK is
	 * initialized either way.
	 */
	public static void init2(Context context) {
		EMOptions options = new EMOptions();
		// set if accept the invitation automatically
		options.setAcceptInvitationAlways(true);
		options.setMipushConfig(MI_APP_ID, MI_APP_KEY) ;
		options.setHuaweiPushAppId(HUAWEI_APP_ID) ;
		options.setAutoLogin(true);
		options.setUseHttps(true) ;
		if (EaseUI.getInstance().init(context, options)) {
			EMClient.getInstance().setDebugMode(true);
			EMLog.debugMode = true;
			setupEaseUI(context);
		}

		SDKInitializer.initialize(context);
	}
	public static void reloginIfStored(Context context) {
		if(StringUtil.isEmptyOrNull(currentUserId) || StringUtil.isEmptyOrNull(currentPassword)) {
			return ;
		}
		LogUtils.logInfo(TAG,"userId = " + currentUserId) ;
		login2(currentUserId, currentPassword) ;
	}
	public static void login2(final String userId, final String password) {
		if(StringUtil.isEmptyOrNull(userId) || StringUtil.isEmptyOrNull(password)) {
			return ;
		}

		currentUserId = userId ;
		currentPassword = password ;

		// Logs in only when the SDK has no earlier login, a different user is signed in, or the
		// connection is down. If the same user is already connected, no call is made.
		if (!EMClient.getInstance().isLoggedInBefore()
				|| !EMClient.getInstance().getCurrentUser().equals(userId) || !EMClient.getInstance().isConnected()) {

			EMClient.getInstance().login(userId, password, new LoginCallback(userId, password));
		}
	}

	private static void setupEaseUI(Context context) {
		EaseUI.getInstance().setUserProfileProvider(IMUserManager.getInstance());

		ChatInitializer.init();
		// set notification options
		EaseUI.getInstance()
				.getNotifier()
				.setNotificationInfoProvider(new NotificationInfoProvider(context));
		ChatInitializer.init(context);
	}

	public static void logout(LogoutListener listener) {
		EMClient.getInstance().logout(
				true,
				new LogoutCallback(listener));
	}

	public static int getUnreadCount(final Context context) {
		if(StringUtil.isEmptyOrNull(currentUserId) || StringUtil.isEmptyOrNull(currentPassword)) {
			return 0 ;
		}
		// With no login yet, a relogin is started and 0 is returned for now; counts are read only
		// once the SDK is logged in.
		if (!EMClient.getInstance().isLoggedInBefore()) {
			reloginIfStored(context);
			return 0;
		} else {
			return EMClient.getInstance().chatManager().getUnreadMsgsCount();
		}
	}
}
