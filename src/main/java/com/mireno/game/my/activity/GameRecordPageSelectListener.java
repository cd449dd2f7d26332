/*
 * One-shot layout listener that selects page 0 through the pager's TabPageChangeListener once the
 * view pager has been laid out.
 */
package com.mireno.game.my.activity;

import android.view.ViewTreeObserver;

/**
 * @ClassName: GameRecordPageSelectListener
 * @Description: 选择分页
 */
class GameRecordPageSelectListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final GameRecordActivity							activity;
	final GameRecordActivity.TabPageChangeListener	pageListener;

	GameRecordPageSelectListener(GameRecordActivity activity, GameRecordActivity.TabPageChangeListener pageListener) {
		this.activity = activity;
		this.pageListener = pageListener;
	}

	@Override
	public void onGlobalLayout() {
		pageListener.onPageSelected(0);
		// Unregistering after the first call stops later layout passes from selecting page 0 again
		// over the user's current tab.
		activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this); // 这个一定要移除监听事件啊
	}
}
