/*
 * Base activity with a loading indicator, toasts posted through a handler, and touch handling. On
 * a touch-down outside a focused text field it hides the soft keyboard and clears focus. Touches
 * then pass through a TouchEventDispatcher that can block normal dispatch. The loading helper and
 * dispatcher are made in onCreate, so showProgress relies on that having run, and the indicator is
 * hidden on every pause.
 */
package com.mireno.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cyneno.common.LoadingHelper;
import com.cyneno.common.ui.TouchEventDispatcher;

public class BaseGameActivity extends Activity {
	public static final int INVALID_CODE = -99;

	public LoadingHelper progressHelper;

	static final int MSG_TOAST = 1;

	@SuppressLint("HandlerLeak")
	private Handler handler = new ActivityToastHandler(this);

	private TouchEventDispatcher touchDispatcher;
	private TouchEventDispatcher.Callback touchCallback = new BackPressListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressHelper = new LoadingHelper(this);
		touchDispatcher = new TouchEventDispatcher(touchCallback);
	}

	public void showProgress(String message) {
		// Nothing is shown while the activity is finishing.
		if (isFinishing()) {
			return;
		}
		progressHelper.showLoading(message);
	}

	protected void hideProgress() {
		progressHelper.hideLoading();
	}

	@Override
	protected void onPause() {
		super.onPause();
		hideProgress();
	}

	protected void showToast(String message) {
		// The text goes to the handler as a MSG_TOAST message with the string in obj, not shown
		// directly here.
		Message msg = handler.obtainMessage(MSG_TOAST);
		msg.obj = message;
		handler.sendMessage(msg);
	}

	protected void showToastRes(int messageRes) {
		Message msg = handler.obtainMessage(MSG_TOAST);
		msg.obj = getString(messageRes);
		handler.sendMessage(msg);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			// 点击输入框以外的区域时收起键盘
			if (shouldHideKeyboard(v, ev)) {
				hideKeyboard(v.getWindowToken());
				v.clearFocus();
			}
		}

		// Defaults to true, so with touch disabled or no dispatcher only super decides. When the
		// dispatcher returns false, the && skips super.dispatchTouchEvent and the method returns
		// false.
		boolean dispatcherValue = true;
		if (isTouchEnabled() && touchDispatcher != null) {
			dispatcherValue = touchDispatcher.dispatchEvent(ev);
		}
		Log.d("BaseGameActivity", "dispatchTouchEvent - " + dispatcherValue);
		return dispatcherValue && super.dispatchTouchEvent(ev);
	}

	protected boolean isTouchEnabled() {
		return true;
	}

	private boolean shouldHideKeyboard(View v, MotionEvent ev) {
		if (v != null && (v instanceof EditText)) {
			// The bounds test is strict, so a touch exactly on an edge counts as outside: a field
			// at left 10 with width 100 keeps the keyboard only for x from 11 to 109.
			int[] l = { 0, 0 };
			v.getLocationInWindow(l);
			int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
					+ v.getWidth();
			return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev
					.getY() < bottom);
		}
		// 如果焦点不是EditText则忽略
		return false;
	}

	// 获取InputMethodManager，隐藏软键盘
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token,
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
