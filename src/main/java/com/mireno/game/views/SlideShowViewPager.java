/*
 * A single SlideShowTask instance reposts itself through the view's message queue every
 * PLAY_INTERVAL while autoPlaying is true, moving one page forward each time. Touch dispatch
 * pauses that chain on finger down and restarts a full interval on lift. The swipe switch only
 * gates the intercept and touch handlers.
 */
package com.mireno.game.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager that can turn its pages by itself (auto-play) and can have swiping switched off. A
 * finger on the pager holds the auto-play until it is lifted.
 */
public class SlideShowViewPager extends ViewPager {

	/**
	 * This is in milliseconds.
	 */
	private static final long PLAY_INTERVAL = 3000;

	private final SlideShowTask playTask = new SlideShowTask(this);
	private boolean touchUpMove = true;
	private boolean autoPlaying;

	public SlideShowViewPager(Context context) {
		super(context);
	}

	public SlideShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * false: the user cannot swipe between pages.
	 */
	public void setIsTouchUpMove(boolean touchUpMove) {
		this.touchUpMove = touchUpMove;
	}

	public void startAutoPlay() {
		// Any pending tick is cleared first, so repeated start calls never queue two chains that
		// would turn pages twice as fast.
		removeCallbacks(playTask);
		autoPlaying = true;
		postDelayed(playTask, PLAY_INTERVAL);
	}

	public void stopAutoPlay() {
		autoPlaying = false;
		removeCallbacks(playTask);
	}

	final void showNextPage() {
		if (!autoPlaying) {
			return;
		}
		PagerAdapter adapter = getAdapter();
		if (adapter != null && adapter.getCount() > 1) {
			// Pages wrap from last to first: with 4 pages, page 3 moves to 0. With 0 or 1 page
			// nothing moves, but the tick is still reposted.
			setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
		}
		postDelayed(playTask, PLAY_INTERVAL);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A finger down cancels the pending tick, so no page turns under the user's finger.
			removeCallbacks(playTask);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (autoPlaying) {
				removeCallbacks(playTask);
				// The full interval restarts from the lift, not from the earlier tick.
				postDelayed(playTask, PLAY_INTERVAL);
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When swiping is off, both handlers return false, so drags neither start nor move a page.
		// setCurrentItem and auto-play still work.
		return touchUpMove && super.onInterceptTouchEvent(ev);
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return touchUpMove && super.onTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// A pending tick is dropped so it cannot run after the view leaves the window.
		removeCallbacks(playTask);
		super.onDetachedFromWindow();
	}
}
