/*
 * Selects a page by tapping it. When a finger lifts, dispatchTouchEvent asks findTouchedChild
 * which child lies under the touch and selects the page at that child's index before normal
 * dispatch runs.
 */
package com.mireno.game.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ClipViewPager extends ViewPager {

	public ClipViewPager(Context context) {
		super(context);
	}

	public ClipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only the finger lift selects a page, so drags still page normally, and every event is
		// still passed on below.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			View interactedWithView = findTouchedChild(ev);
			if (interactedWithView != null) {
				int page = indexOfChild(interactedWithView);
				setCurrentItem(page);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 手指在哪个viewpage内
	 * 
	 */
	private View findTouchedChild(MotionEvent ev) {
		int childCount = this.getChildCount();
		View child = null;
		int[] position = new int[2];
		// Children are tested in child order: the raw x must fall strictly inside a child's span
		// on screen, and y must fall within the pager's own top and bottom. The first match wins,
		// and null means no child matched.
		for (int i = 0; i < childCount; i++) {
			child = this.getChildAt(i);
			child.getLocationOnScreen(position);
			int left = position[0];
			int top = this.getTop();
			int right = position[0] + child.getWidth();
			int bottom = this.getBottom();
			float x = ev.getRawX();
			float y = ev.getY() + this.getTop();
			if (x > left && x < right && y > top && y < bottom) {
				return child;
			}
		}
		return null;
	}
}
