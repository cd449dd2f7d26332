package com.mireno.game.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Stacks its children as full-height pages, one under the other. The home screen moves between
 * the pages with the shared scroller: it starts a scroll by one page height and invalidates this
 * view, which then follows the scroller until it stops. The page height and the scroller are
 * static, so they belong to the most recently created instance.
 */
public class MyScrollView extends ViewGroup {

	private static int mScreenHeight;
	private static Scroller mScroller;
	private int curPosition;

	public MyScrollView(Context context) {
		this(context, null);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
		mScroller = new Scroller(context);
	}

	public static int getmScreenHeight() {
		return mScreenHeight;
	}

	public static Scroller getmScroller() {
		return mScroller;
	}

	public int getCurPosition() {
		return curPosition;
	}

	public void setCurPosition(int curPosition) {
		this.curPosition = curPosition;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
				? mScreenHeight : MeasureSpec.getSize(heightMeasureSpec);
		int pageSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, pageSpec);
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// One page is exactly this view's height, so a scroll by mScreenHeight turns one page.
		mScreenHeight = h;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int top = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.layout(0, top, r - l, top + child.getMeasuredHeight());
				top += child.getMeasuredHeight();
			}
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller != null && mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}
}
