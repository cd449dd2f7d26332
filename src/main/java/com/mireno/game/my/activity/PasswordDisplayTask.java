/*
 * Shows a device time token from the server as four single-character boxes on
 * EngineerAreaActivity, running on the main thread. The token is stored in the activity's
 * cachedText before any check, even when it is empty.
 */
package com.mireno.game.my.activity;

import android.text.TextUtils;
import android.view.View;

import app.holder.DeviceTokenHolder;

class PasswordDisplayTask implements Runnable {

	final EngineerAreaCallback owner;
	final DeviceTokenHolder response;

	PasswordDisplayTask(EngineerAreaCallback owner, DeviceTokenHolder response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		this.owner.activity.cachedText = response.getDeviceTimeToken();
		// A null or empty token shows a retry toast and leaves the boxes and tips unchanged.
		if (!TextUtils.isEmpty(this.owner.activity.cachedText)) {
			// Every check strips spaces first, so "12 34" counts as length 4: tip one hides while
			// tips two and three show. A token such as "123456" gives the reverse.
			this.owner.activity.numberTipOne.setVisibility(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? View.GONE : View.VISIBLE);
			this.owner.activity.numberTipTwo.setVisibility(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? View.VISIBLE : View.GONE);
			this.owner.activity.numberTipThree.setVisibility(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? View.VISIBLE : View.GONE);
			// The boxes take characters 0 to 3 of cachedText with spaces removed, so for "1234"
			// they show 1, 2, 3 and 4. Other lengths clear all four boxes.
			this.owner.activity.engineerTextOne
					.setText(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? this.owner.activity.cachedText.replace(" ", "").substring(0,1) : "");
			this.owner.activity.engineerTextTwo
					.setText(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? this.owner.activity.cachedText.replace(" ", "").substring(1,2) : "");
			this.owner.activity.engineerTextThree
					.setText(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? this.owner.activity.cachedText.replace(" ", "").substring(2,3) : "");
			this.owner.activity.engineerTextFour
					.setText(this.owner.activity.cachedText.replace(" ", "").length() == 4 ? this.owner.activity.cachedText.replace(" ", "").substring(3,4) : "");
		} else {
			this.owner.activity.showToastAsync("动态密码获取失败，请重试!");
		}
	}

}
