/*
 * Listens for chat messages. While no activity is in the foreground, incoming messages update
 * sender info, raise notifications and post one MessageEvent. Read and delivery acknowledgements
 * set flags on the messages they carry.
 */
package com.cyneno.im;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.IMUserManager;
import com.hyphenate.easeui.controller.EaseUI;

import eventbus.MessageBus;

import java.util.List;

final class ResumeCallback implements EMMessageListener {

	@Override
	public void onMessageReceived(List<EMMessage> messages) {
		// With an activity in the foreground, this listener ignores incoming messages.
		if(!EaseUI.getInstance().hasForegroundActivies()) {
			for(EMMessage message : messages) {
				IMUserManager.getInstance().updateUserInfo(message.getFrom(), message);
				EaseUI.getInstance().getNotifier().onNewMsg(message);
			}
			MessageBus.getInstance().post(new MessageEvent());
		}

	}

	@Override
	public void onCmdMessageReceived(List<EMMessage> messages) {

	}

	@Override
	public void onMessageReadAckReceived(List<EMMessage> messages) {
		// Only the passed messages are flagged; command and changed-message events are ignored
		// entirely.
		for(EMMessage message : messages) {
			message.setAcked(true);
		}
	}

	@Override
	public void onMessageDeliveryAckReceived(List<EMMessage> messages) {
		for(EMMessage message : messages) {
			message.setDelivered(true);
		}
	}

	@Override
	public void onMessageChanged(EMMessage message, Object change) {

	}
}
