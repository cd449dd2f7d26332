package com.mireno.game.base.recyclerviewpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that stops on whole pages. When a drag ends, the page nearest the centre is
 * scrolled to the centre; a drag of more than triggerOffset of a page turns to the next or the
 * previous page. A fling is slowed by flingFactor before it runs.
 */
public class RecyclerViewPager extends RecyclerView {

	private float triggerOffset = 0.25f;
	private float flingFactor = 0.15f;
	private int dragStartPosition = NO_POSITION;
	private int dragStartOffset;

	public RecyclerViewPager(Context context) {
		super(context);
	}

	public RecyclerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Share of a page (0 to 1) that a drag must pass to turn the page.
	 */
	public void setTriggerOffset(float triggerOffset) {
		this.triggerOffset = triggerOffset;
	}

	/**
	 * Factor applied to the fling velocity.
	 */
	public void setFlingFactor(float flingFactor) {
		this.flingFactor = flingFactor;
	}

	@Override
	public boolean fling(int velocityX, int velocityY) {
		return super.fling((int) (velocityX * flingFactor), (int) (velocityY * flingFactor));
	}

	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		if (state == SCROLL_STATE_DRAGGING) {
			View center = findCenterView();
			dragStartPosition = center == null ? NO_POSITION : getChildAdapterPosition(center);
			dragStartOffset = center == null ? 0 : centerOffset(center);
		} else if (state == SCROLL_STATE_IDLE) {
			snapToPage();
		}
	}

	private boolean isHorizontal() {
		return getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
	}

	private View findCenterView() {
		return isHorizontal() ? RecyclerPagerUtils.findHorizontalCenterView(this)
				: RecyclerPagerUtils.findVerticalCenterView(this);
	}

	/**
	 * Distance from the child's centre to this view's centre, along the scrolling axis.
	 */
	private int centerOffset(View child) {
		if (isHorizontal()) {
			return (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
		}
		return (child.getTop() + child.getBottom()) / 2 - getHeight() / 2;
	}

	private void snapToPage() {
		View center = findCenterView();
		if (center == null || getAdapter() == null) {
			return;
		}
		int position = getChildAdapterPosition(center);
		int pageSize = isHorizontal() ? center.getWidth() : center.getHeight();
		if (position == dragStartPosition && pageSize > 0) {
			int moved = dragStartOffset - centerOffset(center);
			if (moved > pageSize * triggerOffset) {
				position++;
			} else if (-moved > pageSize * triggerOffset) {
				position--;
			}
		}
		dragStartPosition = NO_POSITION;
		position = Math.max(0, Math.min(getAdapter().getItemCount() - 1, position));
		View target = getLayoutManager().findViewByPosition(position);
		if (target == null) {
			smoothScrollToPosition(position);
			return;
		}
		int offset = centerOffset(target);
		if (offset != 0) {
			if (isHorizontal()) {
				smoothScrollBy(offset, 0);
			} else {
				smoothScrollBy(0, offset);
			}
		}
	}
}
