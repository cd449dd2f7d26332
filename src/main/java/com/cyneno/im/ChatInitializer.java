package com.cyneno.im;

import android.content.Context;

import com.hyphenate.chat.EMClient;

/**
 * Hooks the app into the chat service: incoming messages go to ResumeCallback. Both entry points
 * register the listener once.
 */
final class ChatInitializer {

	private static boolean registered = false;

	static synchronized void init() {
		if (!registered) {
			registered = true;
			EMClient.getInstance().chatManager().addMessageListener(new ResumeCallback());
		}
	}

	static void init(Context context) {
		init();
	}
}
