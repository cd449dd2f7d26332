/*
 * Stores small app and user settings as key/value pairs in one private SharedPreferences file,
 * with the public string constants below as the keys. setApplication must run first. Until it
 * does, every put is dropped and every get returns its fallback of 0, null or false. Each put
 * opens an editor and saves with apply, so a later read in the same process sees the new value at
 * once while the disk write finishes in the background. Read each key with the same type it was
 * written with.
 */
package com.cyneno.common;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	/*发现页面条件筛选*/
	public static final String DISCOVER_FILTER = "discover.filter";
	/*同意服务协议*/
	public static final String AGREE_SERVICE_AGREEMENT = "agree.service.agreement";
	/*推送消息提醒是否开启*/
	public static final String PUSH_MESSAGE_TIP_OPEN = "push.message.tip.open";
	/*应用开启*/
	public static final String LAUNCH_APP = "launch.app";
	/*按摩椅属性是否读取温馨提示*/
	public static final String MASSAGE_CHAIR_PROPERT_READ_STATE = "massage.chair.propert.read.state";

	/**本地保存用户其余信息的数据集合名称**/
    private static final String PREFS_FILE_NAME = "fire";

    /** 用户id */
	public static final String USER_ID = "user.id";
	/** 用户token */
	public static final String USER_TOKEN = "user.token";
	/**用户昵称**/
	public static final String USER_NICK = "user.nick";
	/**用户头像**/
	public static final String USER_HEAD = "user.head";
	/** 用户签名 */ 
	public static final String USER_EXTRA_WORD = "user.extra_word";
	/** 用户类型 */ 
	public static final String USER_TYPE_CODE = "user.user_type_code";
	/** 用户真实姓名 */ 
	public static final String USER_REAL_NAME = "user.real_name";
	/** 用户生日 */
	public static final String USER_BIRTHDAY = "user.birthday";
	/** 用户性别 */
	public static final String USER_SEX = "user.sex";
	/** 用户支付宝账户 */
	public static final String USER_ALIPAY_ACCOUNT = "user.alipayAccount";
	/** 用户手机账号 */
	public static final String USER_PHONE = "user.phone";
	/** 用户经纬度 */ 
	public static final String USER_LATITUDE = "user.latitude";
	/**
	 * Latitude and longitude are separate keys with no combined write, so updating one leaves the
	 * other unchanged.
	 */
	public static final String USER_LONGITUDE = "user.longitude";
	/*用户角色*/
	public static final String USER_ROLE = "user.role";

    /*主人接单消息提醒*/
	public static final String SETTING_ORDER_PUSH = "setting.order.push";
    /*打开消息私信提醒*/
	public static final String SETTING_CHAT_PUSH = "setting.chat.push";
	/*临时缓存输入条件*/
	public static final String SEARCH_INPUT_TEMP = "search.input.temp";
	/**提现支付宝账号**/
	public static final String CASH_ALIPAY_ACCOUNT = "cash.alipay.account";
	/**确认提现支付宝账号**/
	public static final String CASH_ALIPAY_ACCOUNT_CONFIRM = "cash.alipay.account.confirm";
	/**确认提现支付宝名称**/
	public static final String CASH_ALIPAY_NAME = "cash.alipay.name";
	/**显示当前选择城市**/
    public static final String SHOW_CITY_SELECTED = "show.city.selected";
	// 接受服务流程 - 确定接单。判断是否提示过
	public static final String ORDER_GUIDE_SERVICE_SURE = "order.guide.service.sure";
	// 客人发单流程
    public static final String ORDER_GUIDE_CUSTOMER_PRE_SERVICE = "order.guide.customer.pre.service";
	// 提供服务流程 - 开始服务
	public static final String ORDER_GUIDE_SERVICE_SERVICE_ING = "order.guide.service.service.ing";
	// 客人发单流程
	public static final String ORDER_GUIDE_CUSTOMER_SERVICE_ING = "order.guide.customer.service.ing";
	// 被邀请 - 邀请引导
	public static final String USER_GUIDE_INVITE = "user.guide.invite";

    /**
     * Context used to open the preferences file. It is null until setApplication is called, and
     * every accessor checks it before touching storage.
     */
    private static Application application = null;

    //初始化数据
    public static void setApplication(Application app){
    	application = app;
    }

	/**
	 * Like the other put methods, a null key or an unset application makes this a silent no-op
	 * rather than an error.
	 */
	public static void putLong(String key, long value) {
		if (key == null || null == application) {
			return;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		// apply updates the in-memory copy immediately and writes to disk asynchronously, without
		// reporting whether the write succeeded.
		editor.apply();
	}

	public static void putInt(String key, int value) {
		if (key == null || null == application) {
			return;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	/**
	 * A null value is passed straight to the editor, and SharedPreferences treats putString with
	 * null as removing the key.
	 */
	public static void putString(String key, String value) {
		if (key == null || null == application) {
			return;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Returns 0 both when the key is absent and before setup, so a stored 0 cannot be told apart
	 * from no value.
	 */
	public static long getLong2(String key) {
		if (key == null || null == application) {
			return 0;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(key, 0);
	}

	public static int getInt2(String key) {
		if (key == null || null == application) {
			return 0;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getInt(key, 0);
	}

	public static String getString2(String key) {
		if (key == null || null == application) {
			return null;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, null);
	}

	/**
	 * Only the key-absent case yields defaultString; a null key or unset application returns null
	 * instead.
	 */
	public static String getStringOrDefault(String key, String defaultString) {
		if (key == null || null == application) {
			return null;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getString(key, defaultString);
	}

	/**
	 * Shortcut for flags that count as on until they are explicitly stored as false.
	 */
	public static boolean getBooleanTrue(String key) {
		return getBoolean2(key, true);
	}

	/**
	 * The guard returns false whatever defaultValue is, so getBooleanTrue(key) gives false before
	 * setApplication, but true after setup when the key was never stored.
	 */
	public static boolean getBoolean2(String key, boolean defaultValue) {
		if (key == null || null == application) {
			return false;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}

	public static void putBoolean(String key, boolean value) {
		if (key == null || null == application) {
			return;
		}
		SharedPreferences preferences = application.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}
}
