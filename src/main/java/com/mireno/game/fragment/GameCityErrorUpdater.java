/*
 * Runs on the main thread after a failed first-page request: it prepares the nearby view, switches
 * the fragment to state 2 and reports the error.
 */
package com.mireno.game.fragment;

import eventbus.MessageBus;
import eventbus.ValueHolder;

class GameCityErrorUpdater implements Runnable {

	private final GameCityDataCallback callback;
	private final int errorCode;
	private final String errorMsg;

	GameCityErrorUpdater(GameCityDataCallback callback, int errorCode, String errorMsg) {
		this.callback = callback;
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	@Override
	public void run() {
		//更新数据到UI
		callback.fragment.setupNearbyView();
		callback.fragment.showState(2);
		// Code 500 is posted on the MessageBus as ValueHolder(34) instead of a toast; every other
		// code shows the server's message.
		if (errorCode == 500) {
			MessageBus.getInstance().post(new ValueHolder(34));
		} else {
			callback.fragment.showToastAsync(errorMsg);
		}
	}
}
