package com.mireno.game.views;

/**
 * One tick of the pager's auto-play.
 */
class SlideShowTask implements Runnable {

	final SlideShowViewPager pager;

	SlideShowTask(SlideShowViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void run() {
		pager.showNextPage();
	}
}
