/*
 * Updates the home page coupon hints from a status response. A status of 0 hides the expired
 * coupon notice. A nonzero status shows the notice at most once per calendar day, with the status
 * put into the text, and schedules HomeCouponHideTask to hide it again after four seconds.
 */
package com.mireno.game.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import app.model4.StatusHolder;
import com.mireno.game.GameApplication;
import com.mireno.game.R;
import com.cyneno.common.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

class HomeCouponUpdater implements Runnable {

	/**
	 * Package-private so HomeCouponHideTask can reach the fragment through it.
	 */
	final HomeCouponCallback callback;
	private final StatusHolder result;

	HomeCouponUpdater(HomeCouponCallback callback, StatusHolder result) {
		this.callback = callback;
		this.result = result;
	}

	@SuppressLint("WrongConstant")
	@Override
	public void run() {

		// 两种状态下都隐藏
		callback.fragment.couponPointText.setVisibility(result.isVisible() ? View.GONE : View.GONE);
		if (result.getStatus() == 0) {
			callback.fragment.expiredCouponsLayout.setVisibility(View.GONE);
		} else {

			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Date curDate = new Date(System.currentTimeMillis());
			// yyyyMMdd gives one key per day. Comparing it with the stored "ReadMessageTime"
			// limits the notice to once a day.
			String currenDate = formatter.format(curDate);

			String readMsgTime = AppPreferences.getString2("ReadMessageTime");
			if (currenDate.equals(readMsgTime)) {
				callback.fragment.expiredCouponsLayout.setVisibility(View.GONE);
			} else {

				// The date is saved before the notice shows, so a second response on the same day
				// takes the hide branch. Example: the first nonzero status of a day shows the
				// notice, and a later one that day hides it.
				AppPreferences.putString("ReadMessageTime", currenDate);
				callback.fragment.expiredCouponsLayout.setVisibility(View.VISIBLE);
				String tips = callback.fragment.getResources().getString(R.string.game_nomal_expired_coupons);
				callback.fragment.expiredCouponsText.setText(String.format(tips, result.getStatus() + ""));

				// The task runs on the main handler after 4000 ms and hides the layout regardless
				// of what happened in between.
				GameApplication.getMainHandler().postDelayed(new HomeCouponHideTask(this), 4000);
			}
		}
	}
}
