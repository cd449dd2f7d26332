/*
 * Hides the fragment's expired coupon notice, reaching it through the updater's callback.
 * HomeCouponUpdater posts this task 4000 ms after it shows the notice.
 */
package com.mireno.game.fragment;

import android.view.View;

/**
 * 隐藏过期优惠券提醒任务
 *
 */
class HomeCouponHideTask implements Runnable {

	private final HomeCouponUpdater task;

	HomeCouponHideTask(HomeCouponUpdater task) {
		this.task = task;
	}

    @Override
    public void run() {
        task.callback.fragment.expiredCouponsLayout.setVisibility(View.GONE);
    }
}
