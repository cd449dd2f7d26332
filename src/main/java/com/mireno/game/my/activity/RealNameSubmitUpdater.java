/*
 * Applies a real-name reply on the main handler. Error code 0 shows game_nomal_real_name_tip1,
 * stores the name in UserSession and under "user.real_name", posts ValueHolder(18) on MessageBus
 * and closes the activity. Any other code shows game_nomal_real_name_tip2.
 */
package com.mireno.game.my.activity;

import com.mireno.game.R;
import com.cyneno.common.AppPreferences;
import eventbus.MessageBus;
import eventbus.ValueHolder;
import app.holder.UserDetailHolder;
import session.UserSession;

class RealNameSubmitUpdater implements Runnable {
	final RealNameSubmitCallback owner;
	final UserDetailHolder response;

	RealNameSubmitUpdater(RealNameSubmitCallback realNameSubmitCallback, UserDetailHolder response) {
		this.owner = realNameSubmitCallback;
		this.response = response;
	}

	@Override
	public void run() {
		if (response.getErrorCode() == 0) {
			owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_real_name_tip1));
			UserSession.getInstance().setRealName(owner.realName);
			AppPreferences.putString("user.real_name", owner.realName);
			MessageBus.getInstance().post(new ValueHolder(18));
			// finish comes after every store and the bus post, so all of them run before the
			// screen closes.
			owner.activity.finish();
		} else {
			owner.activity.showToastAsync(owner.activity.getResources().getString(R.string.game_nomal_real_name_tip2));
		}
	}
}
