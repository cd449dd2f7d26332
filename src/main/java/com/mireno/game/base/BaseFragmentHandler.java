package com.mireno.game.base;

import android.os.Handler;
import android.os.Message;

import com.cyneno.common.AndroidUtil;

class BaseFragmentHandler extends Handler {

	final BaseFragment fragment;

	BaseFragmentHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 1 equals MSG_SHOW_TOAST in BaseFragment; obj must be a String.
		case 1:
			// A detached fragment has no activity to show the toast in.
			if (fragment.getActivity() != null) {
				AndroidUtil.showShortToast(fragment.getActivity(), (String) (msg.obj));
			}
			break;
		}
	}
}
