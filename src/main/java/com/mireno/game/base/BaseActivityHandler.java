/*
 * Handler that shows message code 1 as a short toast on its activity, casting msg.obj to String.
 * Any other code is ignored.
 */
package com.mireno.game.base;

import android.os.Handler;
import android.os.Message;

import com.cyneno.common.AndroidUtil;

class BaseActivityHandler extends Handler {

	final BaseActivity activity;

	BaseActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			AndroidUtil.showShortToast(activity, (String) (msg.obj));
			break;
		}
	}
}
