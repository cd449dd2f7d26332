package com.cyneno.im.ui;

import android.content.Intent;

import com.hyphenate.easeui.ui.EaseConversationListFragment;

/**
 * A click on a conversation opens the chat with that user.
 */
final class ConversationItemClickListener implements EaseConversationListFragment.EaseConversationListItemClickListener {
	final ImMainActivity activity;

	ConversationItemClickListener(ImMainActivity activity) {
		this.activity = activity;
	}

	public void onListItemClicked(String userId) {
		Intent intent = new Intent(activity, ChatActivity.class);
		// ChatActivity requires the userId extra.
		intent.putExtra("userId", userId);
		activity.startActivity(intent);
	}
}
