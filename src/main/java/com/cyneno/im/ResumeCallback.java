package com.cyneno.im;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.IMUserManager;
import com.hyphenate.easeui.controller.EaseUI;

import eventbus.MessageBus;

import java.util.List;

/**
 * Message listener that only acts while no activity is in the foreground.
 */
final class ResumeCallback implements EMMessageListener {

	@Override
	public void onMessageReceived(List<EMMessage> list) {
		// in the foreground nothing happens here; in the background it updates the sender's info,
		// shows a notification and posts MessageEvent once per batch
		if(!EaseUI.getInstance().hasForegroundActivies()) {
			for(EMMessage message : list) {
				IMUserManager.getInstance().updateUserInfo(message.getFrom(), message);
				EaseUI.getInstance().getNotifier().onNewMsg(message);
			}
			MessageBus.getInstance().post(new MessageEvent());
		}

	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> list) {

	}

	@Override
	public void onMessageReadAckReceived(List<EMMessage> list) {
		// flags every message in the batch as read by the other side
		for(EMMessage message : list) {
			message.setAcked(true);
		}
	}

	@Override
	public void onMessageDeliveryAckReceived(List<EMMessage> list) {
		for(EMMessage message : list) {
			message.setDelivered(true);
		}
	}

	@Override
	public void onMessageChanged(EMMessage emMessage, Object o) {

	}
}
