/*
 * Reacts to page selection in the start page's guide pager. The guide button is shown only on
 * position 2 and hidden on every other page.
 */
package com.mireno.game.activity;

import android.animation.ObjectAnimator;
import android.support.v4.view.ViewPager;
import android.view.View;

class StartPageChangeListener implements ViewPager.OnPageChangeListener {

	final StartPageActivity activity;

	StartPageChangeListener(StartPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.guideButton.setVisibility(position == 2 ? View.VISIBLE
				: View.GONE);
		// 最后一页时播放渐显动画
		if (position == 2) {
			// Each selection of position 2 starts a new 2000 ms fade of the button from alpha 0 to
			// 1, so swiping away and back replays it.
			ObjectAnimator anim = ObjectAnimator.ofFloat(activity.guideButton,
					"alpha", 0f, 1f);
			anim.setDuration(2000);
			anim.start();
		}
	}
}
