/*
 * Rows are drawn around currentIndex, which stays clamped to the adapter's range. A drag's pixel
 * movement builds up in dragOffset, and each time it passes half a row it becomes a step of
 * currentIndex. Every real index change goes through setCurrentIndex, which is the only place the
 * scroll listener is told (oldIndex, newIndex). The change listener only brackets a gesture, with
 * start on finger down and end on lift or cancel.
 */
package com.mireno.game.util.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.wheel.OnWheelChangeListener;
import app.ui.wheel.OnWheelScrollListener;
import app.ui.wheel.WheelAdapter;

/**
 * A vertical wheel of text rows from a WheelAdapter. The middle row is the selected one; dragging
 * the wheel moves the selection one row per row height.
 */
public class WheelYbView extends View {

	/**
	 * This is used when there is no adapter or the adapter reports a visible count of zero or
	 * less.
	 */
	private static final int DEFAULT_VISIBLE_COUNT = 5;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();
	private WheelAdapter adapter;
	private int currentIndex;
	private float dragOffset;
	private float lastY;
	private int itemHeight;
	private OnWheelChangeListener changeListener;
	private OnWheelScrollListener scrollListener;

	public WheelYbView(Context context) {
		this(context, null);
	}

	public WheelYbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// One row is 40dp, rounded to whole pixels. At density 2 this gives 80px.
		itemHeight = (int) (40 * density + 0.5f);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(density);
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// With an empty or null adapter this gives min(currentIndex, -1) = -1 and then max(0, -1)
		// = 0, so the index is 0 even with no rows. No listener is told of this clamp.
		currentIndex = Math.max(0, Math.min(currentIndex, getItemCount() - 1));
		requestLayout();
		invalidate();
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int index) {
		// Out-of-range requests are pulled to the nearest end. With 10 items, 15 becomes 9 and -2
		// becomes 0.
		int newIndex = Math.max(0, Math.min(index, getItemCount() - 1));
		if (newIndex != currentIndex) {
			int oldIndex = currentIndex;
			currentIndex = newIndex;
			if (scrollListener != null) {
				scrollListener.onScrolled(this, oldIndex, newIndex);
			}
		}
		// This runs even when the index is unchanged, because a drag inside one row only changes
		// dragOffset and still needs a redraw.
		invalidate();
	}

	public void setOnWheelChangeListener(OnWheelChangeListener changeListener) {
		this.changeListener = changeListener;
	}

	public void setOnWheelScrollListener(OnWheelScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	private int getItemCount() {
		return adapter == null ? 0 : adapter.getItemCount();
	}

	private int getVisibleCount() {
		int count = adapter == null ? DEFAULT_VISIBLE_COUNT : adapter.getVisibleCount();
		return count > 0 ? count : DEFAULT_VISIBLE_COUNT;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = resolveSize(itemHeight * 2, widthMeasureSpec);
		// The preferred height fits exactly the visible rows: 5 rows of 80px want 400px. The
		// parent's spec can still override it.
		int height = resolveSize(itemHeight * getVisibleCount(), heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerY = getHeight() / 2f;
		float half = itemHeight / 2f;
		canvas.drawLine(0, centerY - half, getWidth(), centerY - half, linePaint);
		canvas.drawLine(0, centerY + half, getWidth(), centerY + half, linePaint);
		// Half the visible rows plus one on each side. The extra row lets a partly dragged-in row
		// appear: 5 visible gives rows = 3 and draws i from -3 to 3.
		int rows = getVisibleCount() / 2 + 1;
		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		// This shifts the baseline so that the text's vertical middle sits on y rather than its
		// baseline.
		float baseline = -(metrics.ascent + metrics.descent) / 2;
		for (int i = -rows; i <= rows; i++) {
			int index = currentIndex + i;
			if (index < 0 || index >= getItemCount()) {
				continue;
			}
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			// Row i is drawn i row heights from the centre, moved by the live drag. The two lines
			// drawn above mark the selected band.
			float y = centerY + i * itemHeight + dragOffset;
			textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(text, getWidth() / 2f, y + baseline, textPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An empty wheel does not consume touches, so they reach views behind or around it.
		if (getItemCount() == 0) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null) {
				// This keeps a scrolling parent from taking over the vertical drag once it starts
				// here.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			if (changeListener != null) {
				changeListener.onScrollStart(this);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			dragOffset += event.getY() - lastY;
			lastY = event.getY();
			int index = currentIndex;
			// A finger moving down (positive offset) brings earlier rows to the centre. With
			// itemHeight 100 and offset +130, the index drops by one and the offset becomes 30.
			while (dragOffset > itemHeight / 2f && index > 0) {
				index--;
				dragOffset -= itemHeight;
			}
			while (dragOffset < -itemHeight / 2f && index < getItemCount() - 1) {
				index++;
				dragOffset += itemHeight;
			}
			// No dragging past the first or the last row.
			dragOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dragOffset));
			setCurrentIndex(index);
			break;
		// Whatever offset remains is dropped with no settle animation, so the selected row snaps
		// to the centre.
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragOffset = 0;
			invalidate();
			if (changeListener != null) {
				changeListener.onScrollEnd(this);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
