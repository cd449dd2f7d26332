/*
 * Handler for BarCodeDisplayActivity. Message code 0 enables tap-to-close through
 * setParentClickListener, and other codes are ignored.
 */
package com.mireno.game.base;

import android.os.Handler;
import android.os.Message;

class BarCodeHandler extends Handler {

	final BarCodeDisplayActivity activity;

	BarCodeHandler(BarCodeDisplayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// 允许点击界面关闭
			activity.setParentClickListener();
			break;
		}
	}
}
