package com.mireno.game.views.nestedscrollview;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A nested scroll view with a pull-to-zoom header: pulling down while at the top enlarges the
 * header view (up to 1.5 times), and letting go shrinks it back.
 */
public class ObservableNestedAndViewScalScrollView extends NestedScrollView {

	private static final float MAX_ZOOM = 1.5f;
	private static final float PULL_RATIO = 0.5f;

	private View zoomView;
	private boolean pulling;
	private float startY;

	public ObservableNestedAndViewScalScrollView(Context context) {
		super(context);
	}

	public ObservableNestedAndViewScalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPullZoomView(View zoomView) {
		this.zoomView = zoomView;
	}

	/**
	 * Scrolls to the end given by direction (View.FOCUS_UP for the top).
	 */
	public void scrollToTop(int direction) {
		fullScroll(direction);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (zoomView != null && zoomView.getHeight() > 0) {
			switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				if (!pulling) {
					if (getScrollY() != 0) {
						break;
					}
					pulling = true;
					startY = ev.getY();
				}
				float distance = (ev.getY() - startY) * PULL_RATIO;
				if (distance > 0) {
					float scale = Math.min(MAX_ZOOM, 1 + distance / zoomView.getHeight());
					zoomView.setPivotY(0);
					zoomView.setPivotX(zoomView.getWidth() / 2f);
					zoomView.setScaleX(scale);
					zoomView.setScaleY(scale);
					return true;
				}
				pulling = false;
				zoomView.setScaleX(1f);
				zoomView.setScaleY(1f);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pulling) {
					pulling = false;
					zoomView.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
				}
				break;
			default:
				break;
			}
		}
		return super.onTouchEvent(ev);
	}
}
