/*
 * One-shot layout listener. After the game record pager is laid out, it calls initListener on the
 * cached coin fragment at position, if that fragment exists.
 */
package com.mireno.game.my.activity;

import android.view.ViewTreeObserver;

import com.mireno.game.base.BaseFragment;

import fragments.FragmentFactory;

/**
 * @ClassName: GameRecordFragmentRefreshListener
 * @Description: 刷新游戏记录列表
 */
class GameRecordFragmentRefreshListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final GameRecordActivity	activity;
	final int					position;

	GameRecordFragmentRefreshListener(GameRecordActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onGlobalLayout() {
		if (FragmentFactory.coinFragments.get(position) != null) {
			BaseFragment fragment = (BaseFragment) FragmentFactory.coinFragments.get(position);
			fragment.initListener();
		}
		// Global layout fires on every layout pass. Without this removal, initListener would run
		// again each time the pager is laid out.
		activity.viewPager.getViewTreeObserver().removeGlobalOnLayoutListener(this); // 这个一定要移除监听事件啊
	}

}
