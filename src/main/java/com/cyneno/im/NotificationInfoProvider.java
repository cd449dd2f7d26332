package com.cyneno.im;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.EaseNotifier;
import com.cyneno.im.ui.ChatActivity;

/**
 * Tells the EaseUI notifier what a chat notification opens: the chat with the sender.
 */
final class NotificationInfoProvider implements EaseNotifier.EaseNotificationInfoProvider {
	final Context context;

	NotificationInfoProvider(Context context) {
		this.context = context;
	}

	public Intent getLaunchIntent(EMMessage message) {
		Intent intent = new Intent(context, ChatActivity.class);
		intent.putExtra("userId", message.getFrom());
		return intent;
	}
}
