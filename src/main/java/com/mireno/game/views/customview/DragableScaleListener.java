package com.mireno.game.views.customview;

import android.view.ScaleGestureDetector;

/**
 * Passes a pinch on to the dragable image view as a zoom about the fingers' focus.
 */
class DragableScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

	final CustomImageViewDragable imageView;

	DragableScaleListener(CustomImageViewDragable imageView) {
		this.imageView = imageView;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		imageView.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}
}
