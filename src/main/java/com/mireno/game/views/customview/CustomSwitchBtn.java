/*
 * Draws a toggle switch from two images, a background bitmap with a thumb bitmap slid horizontally
 * over it. setSwitchImage must run before the view is measured or drawn, since it loads the
 * bitmaps and sets the size and travel range that measuring, drawing and touch handling read.
 * Dragging moves the thumb freely, and releasing snaps it to one end. The listener is told only
 * when the checked state actually flips.
 */
package com.mireno.game.views.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CustomSwitchBtn extends View{

	private Bitmap backgroundBitmap, thumbBitmap;
	private int backgroundWidth, backgroundHeight;
	private int thumbOffset, thumbWidth, thumbHeight;
	private boolean checked;
	private int maxThumbOffset;
	private OnStateChangeListener stateListener;

	public CustomSwitchBtn(Context context) {
		super(context);
	}

	public CustomSwitchBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSwitchBtn(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setSwitchImage(int background, int thumb) {
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				background);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), thumb);
		backgroundWidth = backgroundBitmap.getWidth();
		backgroundHeight = backgroundBitmap.getHeight();
		thumbWidth = thumbBitmap.getWidth();
		thumbHeight = thumbBitmap.getHeight();
		// The thumb's rightmost left edge: a 100px background with a 40px thumb gives 60.
		maxThumbOffset = backgroundWidth - thumbWidth;
	}

	public void setState(boolean state) {
		// Passing the current state fires no callback and only repositions the thumb.
		applyState(state);
		if (state) {
			thumbOffset = maxThumbOffset;
		} else {
			thumbOffset = 0;
		}
		invalidate();
	}

	// 设置状态改变监听器
	public void setOnStateChangeListener(OnStateChangeListener listener) {
		this.stateListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);
		canvas.drawBitmap(thumbBitmap, thumbOffset, 0, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and stays zero-sized until setSwitchImage runs.
		setMeasuredDimension(backgroundWidth, backgroundHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			// 修改thumb的位置
			thumbOffset = (int) (event.getX() - thumbWidth / 2);
			if (thumbOffset <= 0) {
				thumbOffset = 0;
			} else if (thumbOffset >= maxThumbOffset) {
				thumbOffset = maxThumbOffset;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Only the release point decides the state, not where the thumb sits: with a 100px
			// background, x=49 turns it off.
			if (event.getX() < backgroundWidth / 2) {
				thumbOffset = 0;
				applyState(false);
			} else {
				thumbOffset = maxThumbOffset;
				applyState(true);
			}
			break;
		default:
			break;
		}

		invalidate();
		// Returning true keeps MOVE and UP events coming after DOWN.
		return true;
	}

	private void applyState(boolean state) {
		if (checked != state) {
			checked = state;
			if (stateListener != null) {
				stateListener.onStateChanged(state);
			}
		}
	}

	/**
	 * 状态改变监听器
	 */
	public interface OnStateChangeListener {
		void onStateChanged(boolean state);
	}
}
