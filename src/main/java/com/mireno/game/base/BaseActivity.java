/*
 * Base class for the app's activities. onCreate stores a static context, creates the loading
 * helper, adds the window flags, and then calls initView, initData and initListener in that order,
 * so subclasses can use their views from initData onward. showToastAsync and showToastRes post
 * message code 1 to BaseActivityHandler, which shows the toast on the thread that owns the
 * handler. The class also launches activities with an optional login check, clears image caches on
 * destroy, and returns resources reset to a default configuration.
 */
package com.mireno.game.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;

import imageloader.ImageLoader;
import app.login.LoginUtils;

public abstract class BaseActivity extends FragmentActivity implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	/**
	 * Created during field initialization, so it is bound to the looper of the thread that
	 * constructs the activity.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new BaseActivityHandler(this);

	/**
	 * Must match case 1 in BaseActivityHandler.handleMessage, which shows the String in msg.obj.
	 */
	private static final int MSG_SHOW_TOAST = 1;
	/**
	 * Static and overwritten by every onCreate, so it holds the most recently created
	 * BaseActivity, not the application context.
	 */
	private static Context appContext;

	public LoadingHelper toastHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		toastHelper = new LoadingHelper(this);
		// The flags are added before initView, so they are already in place when subclasses call
		// setContentView.
		this.setupWindowFlags();
		initView();
		initData();
		initListener();
	}

	public abstract void initView();

	public abstract void initData();

	public abstract void initListener();

	@Override
	public void onClick(View v) {

	}

	public void showToast(String msg) {
		// Nothing is shown once the activity is finishing.
		if (!isFinishing()) {
			toastHelper.showLoading(msg);
		}
	}

	public void dismissToast() {
		toastHelper.hideLoading();
	}

	public void showToastAsync(String toast) {
		// Null or empty text is dropped before any message is queued.
		if (StringUtil.isEmptyOrNull(toast))
			return;

		Message msg = handler.obtainMessage(MSG_SHOW_TOAST);
		msg.obj = toast;
		handler.sendMessage(msg);

	}

	public void showToastRes(int resId) {
		// Unlike showToastAsync, there is no empty check here, and the string is resolved on the
		// caller's thread.
		Message msg = handler.obtainMessage(MSG_SHOW_TOAST);
		msg.obj = getString(resId);
		handler.sendMessage(msg);
	}

	@Override
	public void onRefresh() {
	}

	public void openActivity(Class cls) {
		// Uses the static appContext, which is the latest created BaseActivity, as the intent's
		// context.
		startActivity(new Intent(appContext, cls));
	}

	public void openActivityFrom(Activity activity, Class cls) {
		startActivity(new Intent(activity, cls));
	}

	/**
	 * 跳转的时候判断当前activity是否需要登录
	 * 
	 * @param activity
	 *            当前的activity
	 * @param cls
	 *            目标activity
	 * @param needsLogin
	 *            是否需要登录
	 */
	public void openActivityChecked(Activity activity, Class cls, boolean needsLogin) {
		if (needsLogin) {
			// 该页面需要登录
			Intent intent = new Intent(activity, cls);
			// The target starts in both branches. checkLoginOrRedirect is still called, so
			// whatever it does for a user who is not logged in still happens.
			if (LoginUtils.checkLoginOrRedirect(activity)) {
				// 已经登录
				startActivity(intent);
			} else {
				// 未登录
				// 还是跳转
				startActivity(intent);
			}
		} else {
			// 该页面不需要登录
			Intent intent = new Intent(activity, cls);
			startActivity(intent);
		}

	}

	public void setupWindowFlags() {
		// 让布局延伸到整个屏幕，包括状态栏区域
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
	}

	@Override
	protected void onDestroy() {
		// Every destroyed activity clears Glide's memory cache and the ImageLoader cache, so other
		// screens load their images again afterwards.
		Glide.get(this).clearMemory();
		ImageLoader.getInstance().clearCache();

		System.gc();
		super.onDestroy();
	}

	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Each call replaces the resource configuration with defaults, fontScale 1 for example, so
		// the system font size does not change text sizes in this activity.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}
}
