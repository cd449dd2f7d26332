/*
 * Three matrices make up the picture's transform. baseMatrix fits the picture into the view,
 * dragMatrix holds the user's zoom and pan, and drawMatrix is base followed by drag. resetMatrix
 * rebuilds the fit when the picture or the size changes. The pinch listener calls zoom, touch
 * moves add translations to dragMatrix, and every change ends in applyMatrix. applyMatrix corrects
 * the pan so the picture stays placed, then sets drawMatrix on the view.
 */
package com.mireno.game.views.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A photo view that fits its picture in the view, then lets the user pinch to zoom (1x to 4x) and
 * drag the zoomed picture. While the picture is not zoomed, touches go on to the parent, so a
 * pager holding it can still be swiped.
 */
public class CustomImageViewDragable extends ImageView {

	private static final float MAX_SCALE = 4f;

	private final Matrix baseMatrix = new Matrix();
	private final Matrix dragMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	private final RectF bounds = new RectF();
	private ScaleGestureDetector scaleDetector;
	private float lastX;
	private float lastY;

	public CustomImageViewDragable(Context context) {
		this(context, null);
	}

	public CustomImageViewDragable(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix only takes effect with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, new DragableScaleListener(this));
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// The super constructor sets an XML src before this view's fields exist.
		if (dragMatrix != null) {
			resetMatrix();
		}
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		// A new resource gets the same fresh fit and cleared zoom as a new drawable.
		resetMatrix();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The fit depends on the view size, so a resize drops any zoom and refits.
		resetMatrix();
	}

	private void resetMatrix() {
		Drawable drawable = getDrawable();
		dragMatrix.reset();
		baseMatrix.reset();
		// If the view has no size yet, or the drawable has no intrinsic size, baseMatrix stays
		// identity until a later size change.
		if (drawable != null && getWidth() > 0 && getHeight() > 0
				&& drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, getWidth(), getHeight());
			// CENTER scales uniformly to fit the whole picture and centres it. A 2000x1000 picture
			// in a 1000x1000 view becomes 1000x500 with 250px above and below.
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		applyMatrix();
	}

	final float getCurrentScale() {
		float[] values = new float[9];
		dragMatrix.getValues(values);
		// The scale is read from dragMatrix alone, so 1 means the fitted size. Both axes are
		// scaled equally and translation does not change this value.
		return values[Matrix.MSCALE_X];
	}

	final void zoom(float factor, float focusX, float focusY) {
		float scale = getCurrentScale();
		// The target is clamped to 1..4. At scale 3.5 with factor 1.5, the target is 4, so the
		// matrix is scaled by 4/3.5 about the focus point.
		float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
		dragMatrix.postScale(target / scale, target / scale, focusX, focusY);
		applyMatrix();
	}

	private void applyMatrix() {
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(dragMatrix);
		Drawable drawable = getDrawable();
		if (drawable != null) {
			// Keeps the picture over the view: no empty strip on a side the picture can cover.
			bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(bounds);
			float dx = fit(bounds.left, bounds.right, getWidth());
			float dy = fit(bounds.top, bounds.bottom, getHeight());
			// The correction goes into dragMatrix too, so the clamped position is remembered.
			// Otherwise drags past an edge would build up unseen offset.
			dragMatrix.postTranslate(dx, dy);
			drawMatrix.postTranslate(dx, dy);
		}
		setImageMatrix(drawMatrix);
	}

	private static float fit(float start, float end, int size) {
		if (end - start <= size) {
			// A picture no larger than the view on this axis is centred. With start 250, end 750
			// and size 1000, the shift is 250 - 250 = 0.
			return (size - (end - start)) / 2 - start;
		}
		if (start > 0) {
			// A larger picture with a gap at its start is pulled back to 0. With start 100 and end
			// 1600, the shift is -100.
			return -start;
		}
		if (end < size) {
			return size - end;
		}
		return 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees each event first, so isInProgress and the scale read next reflect this
		// event.
		scaleDetector.onTouchEvent(event);
		boolean zoomed = getCurrentScale() > 1f;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag pans only when the picture is zoomed, no pinch is running and a single finger
			// is down.
			if (zoomed && !scaleDetector.isInProgress() && event.getPointerCount() == 1) {
				dragMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				applyMatrix();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When one finger of a pinch lifts, the reference point is reset so the next
			// single-finger move does not jump.
			lastX = event.getX();
			lastY = event.getY();
			break;
		default:
			break;
		}
		if (getParent() != null) {
			// A parent may intercept only at 1x with one finger, which is what lets a surrounding
			// pager swipe.
			getParent().requestDisallowInterceptTouchEvent(zoomed || event.getPointerCount() > 1);
		}
		return true;
	}
}
