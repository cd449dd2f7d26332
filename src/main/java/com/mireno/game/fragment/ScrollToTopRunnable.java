/*
 * Scrolls the personal center's scroll view to the top; onResume posts it with a 200 ms delay.
 */
package com.mireno.game.fragment;

import android.view.View;

class ScrollToTopRunnable implements Runnable {

	final PersonalCenterFragment fragment;

	ScrollToTopRunnable(PersonalCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.scrollView.scrollToTop(View.FOCUS_UP);
	}

}
