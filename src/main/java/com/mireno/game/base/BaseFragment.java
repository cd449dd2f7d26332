/*
 * Base class for the app's fragments. onCreateView delegates layout to createView and then creates
 * the loading helper, and onActivityCreated calls initData, so subclass data setup always runs
 * after the view exists. Toasts are queued as message code 1 on BaseFragmentHandler, and
 * openActivity can make a launch depend on the login check. initListener is declared for
 * subclasses, but this class never calls it.
 */
package com.mireno.game.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyneno.common.LoadingHelper;
import com.cyneno.common.StringUtil;

import app.login.LoginUtils;
import app.ui.dialog.AppUtil;

public abstract class BaseFragment extends Fragment {

	/**
	 * Created during field initialization with this fragment. showToastAsync and showToastRes post
	 * their messages to it.
	 */
	private Handler handler = new BaseFragmentHandler(this);

	private static final int MSG_SHOW_TOAST = 1;

	public LoadingHelper toastHelper;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = createView(inflater, container, savedInstanceState);
		// toastHelper is created only after createView returns, so createView must not use it.
		toastHelper = new LoadingHelper(getActivity());
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after super, so by this point the host activity and this fragment's view both
		// exist.
		initData();
	}

	protected abstract View createView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState);

	protected abstract void initData();

	public abstract void initListener();

	public void showToast(String msg) {
		// getActivity() must be non-null here, so call this only while the fragment is attached.
		if (!getActivity().isFinishing()) {
			toastHelper.showLoading(msg);
		}
	}

	protected void dismissToast() {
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

	protected void showToastRes(int resId) {
		Message msg = handler.obtainMessage(MSG_SHOW_TOAST);
		// No empty check here, and getString also needs the fragment to be attached.
		msg.obj = getString(resId);
		handler.sendMessage(msg);
	}
	
	/**
	 * There is no super call and nothing is written, so this class stores no state in outState.
	 */
	@Override
    public void onSaveInstanceState(Bundle outState) {
    }
	
	
	/**
	 * Fragment 中跳转
	 * @param cls 目标activity
	 * @param needsLogin 是否需要判断登录的情况
	 */
	public void openActivity(Class  cls,boolean needsLogin){
		// When needsLogin is true the target starts only if the login check passes; otherwise the check
		// alone handles the user.
		if(needsLogin){
			//该页面 需要判断登录状态
			if (LoginUtils.checkLoginOrRedirect(getActivity())){
			    // The intent is built with the application context from AppUtil, not with the host
			    // activity.
			    startActivity(new Intent(AppUtil.getAppContext(), cls));
			}
		}else {
			//该页面 不需要判断登录状态
			startActivity(new Intent(AppUtil.getAppContext(), cls));
		}
	}
}
