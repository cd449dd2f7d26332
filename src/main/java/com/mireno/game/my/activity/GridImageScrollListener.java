/*
 * Scroll listener for the local image grid. It pauses the shared ImageLoader while the grid is
 * scrolling and resumes it once scrolling stops.
 */
package com.mireno.game.my.activity;

import android.widget.AbsListView;

import imageloader.ImageLoader;

/**
 * @ClassName: GridImageScrollListener
 * @Description: 本地图片选择列表滚动控制，防止滑动卡顿现象
 */
class GridImageScrollListener implements AbsListView.OnScrollListener {

	final GridImageActivity activity;

	GridImageScrollListener(GridImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
		// 判断滚动状态，只需要在滚动状态为空闲时加载图片，防止滑动卡顿现象
		if (state != SCROLL_STATE_IDLE) {
			// The pause happens only while an adapter is set. The resume on idle has no such
			// check.
			if (activity.adapter != null) {
				// 滚动时暂停加载图片
				ImageLoader.getInstance().pause();
			}
		} else {
			ImageLoader.getInstance().resume();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

}
