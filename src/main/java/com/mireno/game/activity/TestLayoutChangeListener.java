/*
 * On every layout change, shrinks the photo pager's side children to 90% height so that the middle
 * child keeps full height.
 */
package com.mireno.game.activity;

import android.view.View;

class TestLayoutChangeListener implements View.OnLayoutChangeListener {

	final TestActivity activity;

	TestLayoutChangeListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right,
			int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

		// 布局完成时先把两侧的图片缩小
		if (activity.photoPager.getChildCount() < 3) {
			// With fewer than three children only index 1 is shrunk and index 0 stays full height.
			// The null checks cover a pager with zero or one child.
			if (activity.photoPager.getChildAt(1) != null) {
				activity.photoPager.getChildAt(1).setScaleY(0.9f);
			}
		} else {
			// With three or more children, indexes 0 and 2 are shrunk and index 1 stays full
			// height. Children past index 2 are left as they are.
			if (activity.photoPager.getChildAt(0) != null) {
				activity.photoPager.getChildAt(0).setScaleY(0.9f);
			}
			if (activity.photoPager.getChildAt(2) != null) {
				activity.photoPager.getChildAt(2).setScaleY(0.9f);
			}
		}
	}
}
