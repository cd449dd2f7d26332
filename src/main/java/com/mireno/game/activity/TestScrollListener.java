/*
 * Rescales each visible list child vertically while scrolling, from 1.0 at the centered slot down
 * to 0.9 one child width away on either side.
 */
package com.mireno.game.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TestScrollListener extends RecyclerView.OnScrollListener {

	final TestActivity activity;

	TestScrollListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

		int count = activity.photoPager.getChildCount();
		int childWidth = activity.photoPager.getChildAt(0).getWidth();
		// borderLeft is where a centered child's left edge sits: a 1000 px pager with 600 px
		// children gives 200. Child 0 must exist, because its width sets the border.
		int borderLeft = (activity.photoPager.getWidth() - childWidth) / 2;

		for (int i = 0; i < count; i++) {
			View childAt = recyclerView.getChildAt(i);
			// Left of the border, a left edge of -100 gives v = 300/600 = 0.5 and scale 0.95. At
			// -400 or further left, v stays 1 and the scale is 0.9.
			if (childAt.getLeft() <= borderLeft) {
				float v = 1;
				if (childAt.getLeft() >= borderLeft - childAt.getWidth())
					v = (borderLeft - childAt.getLeft()) * 1.0f
							/ childAt.getWidth();
				childAt.setScaleY(1 - 0.1f * v);
			} else {
				float v = 0;
				// Right of the border in a 1000 px list, left 500 gives v = (800-500)/600 = 0.5
				// and scale 0.95. Past 800, v stays 0 and the scale is 0.9.
				if (childAt.getLeft() <= recyclerView.getWidth() - borderLeft)
					v = (recyclerView.getWidth() - borderLeft - childAt
							.getLeft()) * 1.0f / childAt.getWidth();
				childAt.setScaleY(0.9f + 0.1f * v);
			}
		}

	}
}
